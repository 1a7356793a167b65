package app.compass.dialog

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import base.BaseDialogFragment
import app.compass.view.DialogBinding
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * 文本提示对话框
 */
class TextTipDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_text_tip

    var binding : DialogBinding? = null

    /** The button cards and texts: positive (always shown), neutral and cancel (hidden until configured). */
    @JvmField var positiveCard: MaterialCardView? = null
    @JvmField var positiveText: TextView? = null
    @JvmField var neutralCard: MaterialCardView? = null
    @JvmField var neutralText: TextView? = null
    @JvmField var cancelCard: MaterialCardView? = null

    /** Run with the dialog on the neutral and positive buttons; each button then closes it. */
    @JvmField var resetListener: ((Any?) -> Any?)? = null
    @JvmField var calibrateListener: ((Any?) -> Any?)? = null

    /**
     * Both text views are required; the content slot holds a MaterialTextView, which the setters
     * below cast back.
     */
    override fun bindViews(root: View) {
        val tvContent = root.findViewById<MaterialTextView>(R.id.tips_content_tv)
        if (tvContent == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tips_content_tv))
        val tvTitle = root.findViewById<MaterialTextView>(R.id.tips_title_tv)
        if (tvTitle == null) throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tips_title_tv))
        binding = DialogBinding(root as CardView, tvContent, tvTitle, 17)
        positiveCard = root.findViewById(R.id.tips_positive_layout)
        positiveText = root.findViewById(R.id.tips_positive_tv)
        neutralCard = root.findViewById(R.id.tips_neutral_layout)
        neutralText = root.findViewById(R.id.tips_neutral_tv)
        cancelCard = root.findViewById(R.id.tips_cancel_layout)
        positiveCard?.setOnClickListener { calibrateListener?.invoke(this); dismiss() }
        neutralCard?.setOnClickListener { resetListener?.invoke(this); dismiss() }
        cancelCard?.setOnClickListener { dismiss() }
    }

    /** Only the positive button stays. */
    fun configureSingleButton() {
        neutralCard?.visibility = View.GONE
        cancelCard?.visibility = View.GONE
    }

    fun configureCancelButton() {
        cancelCard?.visibility = View.VISIBLE
    }

    fun setPositiveText(text: String?) {
        positiveText?.text = text
    }

    fun setPositiveTextColor(color: Int) {
        positiveText?.setTextColor(color)
    }

    /**
     * Does nothing before bindViews has run; passing null leaves the view empty.
     */
    fun setContentText(text: String?) {
        binding?.let { (it.content as MaterialTextView).text = text }
    }

    /**
     * Does nothing before bindViews has run; passing null leaves the title empty.
     */
    fun setTitleText(text: String?) {
        binding?.let { (it.title as MaterialTextView).text = text }
    }
}
