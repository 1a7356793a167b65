/*
 * Tips dialog built on BaseTipsDialog that supplies its own layout and recolours the accent and
 * positive-button ripple.
 */
package app.compass.dialog

import android.content.res.ColorStateList
import base.BaseTipsDialog
import com.fenvaro.compass.qiblafinder.R

class MagneticFieldTipsDialog : BaseTipsDialog() {

    override val layoutId: Int get() {
        return R.layout.dialog_magnetic_field_tips
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        setupViews()
        setAccentColor(requireContext().getColor(R.color.main))
        var colorStateList: ColorStateList =
            ColorStateList.valueOf(requireContext().getColor(R.color.dialog_operate_menu_positive_button_bg))
        // The ripple is only set when the base class has provided a positive button card.
        if (positiveButtonCard != null) positiveButtonCard?.setRippleColor(colorStateList)
    }
}
