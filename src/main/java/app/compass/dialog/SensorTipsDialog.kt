/*
 * Shows the sensor tips layout with no views bound. onStart calls initDialog, paints the card with
 * the main color and, when cardView is present, sets its ripple to the positive-button color.
 */
package app.compass.dialog

import android.content.res.ColorStateList
import base.BaseDialogFragment
import com.fenvaro.compass.qiblafinder.R

class SensorTipsDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_sensor_tips

    override fun onStart() {
        super.onStart()

        initDialog()
        val backgroundColor = requireContext().getColor(R.color.main)
        setCardBackground(backgroundColor)
    
        val rippleColor = ColorStateList.valueOf(requireContext().getColor(R.color.dialog_operate_menu_positive_button_bg))
        cardView?.setRippleColor(rippleColor)
    }
}
