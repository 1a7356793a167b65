/*
 * Shows a titled single-choice list. bindViews wraps the layout's RadioGroup and title in a
 * DialogBinding. Callers then fill the dialog with setTitle and addOptions, which inflates one
 * card per string and checks the card whose string equals the selected value. Each card's click
 * goes to an ActionClickListener built with this dialog and that card's string.
 */
package app.compass.dialog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import base.BaseDialogFragment
import app.compass.view.DialogBinding
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

/**
 * 单选列表对话框
 */
class SelectionDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_selected_item
    var binding: DialogBinding? = null

    /**
     * Holds the selected string passed to the last addOptions call; it is empty before then.
     */
    @JvmField var selectedValue: String = ""

    override fun bindViews(root: View) {
        val radioGroup = root.findViewById<RadioGroup>(R.id.radio_group)
        if (radioGroup == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.radio_group))
        val tvTitle = root.findViewById<MaterialTextView>(R.id.title_tv)
        if (tvTitle == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title_tv))
        // Throws ClassCastException if the layout root is not a CardView; the RadioGroup goes in
        // as content and the title view as title.
        binding = DialogBinding(root as CardView, radioGroup, tvTitle, 16)
    }

    override fun onStart() {
        super.onStart()
        setPositiveButton(null)
        setupButtons()
        val rippleColor = ColorStateList.valueOf(requireContext().getColor(R.color.dialog_operate_menu_button_bg))
        buttonCardView?.setRippleColor(rippleColor)
    }

    fun setTitle(text: String?) {
        // Does nothing before bindViews has run; null text clears the title.
        binding?.let { (it.title as MaterialTextView).text = text }
    }

    /**
     * Call only after bindViews has run. Before that the binding is null, the rows are inflated
     * but never added, and requireContext() throws when the dialog is not attached. Calling it
     * twice appends a second set of rows.
     */
    fun addOptions(selected: String, values: Array<String>) {
        selectedValue = selected
        val inflater = LayoutInflater.from(requireContext())
        values.forEachIndexed { _, string ->
            val itemView = inflater.inflate(R.layout.selected_item_layout, null, false)
            val itemText = itemView.findViewById<MaterialTextView>(R.id.select_name_tv)
            if (itemText == null) throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.select_name_tv))
            val radioButton = itemView.findViewById<MaterialRadioButton>(R.id.select_rb)
            if (radioButton == null) throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.select_rb))
            val optionCard = itemView as MaterialCardView
            // The view id is the string's hash, e.g. "a" gives 97, so equal strings share an id.
            optionCard.id = string.hashCode()
            itemText.text = string
            // Each radio button sits inside its own card, not directly in the RadioGroup, and the
            // group's exclusive checking only covers direct RadioButton children. This equality
            // test alone decides the starting state, so duplicate values equal to selected all
            // start checked.
            radioButton.isChecked = selected == string
            optionCard.setOnClickListener(ActionClickListener(0, this, string))
            val lp = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // If binding is null, the card is built but never shown.
            binding?.let { (it.content as RadioGroup).addView(optionCard, lp) }
        }
    }

}
