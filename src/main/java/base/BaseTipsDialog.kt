package base

import android.view.View
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.card.MaterialCardView

/**
 * A tips dialog: text and one button card (positive_button_card) that closes it. Subclasses give
 * the layout and colour it in applyThemeColors, which runs once the views are bound.
 */
abstract class BaseTipsDialog : BaseDialogFragment() {

    var positiveButtonCard: MaterialCardView? = null

    override fun bindViews(containerView: View) {
        applyThemeColors()
    }

    open fun applyThemeColors() {}

    fun setupViews() {
        positiveButtonCard = requireView().findViewById(R.id.positive_button_card)
        positiveButtonCard?.setOnClickListener { dismiss() }
    }

    fun setAccentColor(color: Int) {
        positiveButtonCard?.setCardBackgroundColor(color)
    }
}
