/*
 * Shows a choice between two location providers, each as a clickable card with a radio button.
 * bindViews looks up every required view and keeps the two cards and two buttons in a
 * ViewBindingHolder. It then checks the button that matches the provider string stored in
 * AppSettings. setListeners attaches a LocationProviderClickListener to each card, tagged 0 for
 * the Android card and 1 for the Fused card. It needs binding to be filled first; until then the
 * safe calls make it do nothing.
 */
package app.compass.dialog

import android.view.View
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.prayer.AppSettings
import base.BaseDialogFragment
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import databinding.ViewBindingHolder

class LocationProviderDialog : BaseDialogFragment() {

    /**
     * Slots hold, in order, the Android card, Android button, Fused card and Fused button; null
     * until bindViews runs.
     */
    @JvmField
    var binding: ViewBindingHolder? = null

    override val layoutId: Int get() {
        return R.layout.dialog_location_provider
    }

    override fun bindViews(containerView: View) {
        // 缺少必需视图时抛出异常
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(containerView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerView.resources.getResourceName(id)
                )

        requiredView<MaterialTextView>(R.id.android_location_provider_content_tv)
        val androidLayout = requiredView<MaterialCardView>(R.id.android_location_provider_layout)
        val androidButton = requiredView<MaterialRadioButton>(R.id.android_location_provider_rb)
        requiredView<MaterialTextView>(R.id.android_location_provider_title_tv)
        requiredView<MaterialTextView>(R.id.fused_location_provider_content_tv)
        val fusedLayout = requiredView<MaterialCardView>(R.id.fused_location_provider_layout)
        val fusedButton = requiredView<MaterialRadioButton>(R.id.fused_location_provider_rb)
        requiredView<MaterialTextView>(R.id.fused_location_provider_title_tv)
        binding = ViewBindingHolder(containerView as CardView, androidLayout, androidButton, fusedLayout, fusedButton, 28)

        val provider = AppSettings.lock.getInstance(requireActivity().application).getLocationProvider()

        // Only the exact strings "Android" and "Fused" select a button; any other stored value
        // leaves both unchecked.
        if (provider == "Android") {
            (binding?.second as MaterialRadioButton?)?.setChecked(true)
        } else if (provider == "Fused") {
            (binding?.fourth as MaterialRadioButton?)?.setChecked(true)
        }
    }

    override fun setListeners() {
        (binding?.first as MaterialCardView?)?.setOnClickListener(LocationProviderClickListener(this, 0))
        (binding?.third as MaterialCardView?)?.setOnClickListener(LocationProviderClickListener(this, 1))
    }
}
