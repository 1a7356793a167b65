/*
 * Bottom-anchored settings sheet for the map: a radio group picks the map type and three switches
 * toggle the label, building and traffic layers. bindViews requires every view, stores the three
 * switches and the group in a ViewBindingHolder, and restores their states from shared
 * preferences. It also calls updateViewsEnabled so the label and building switches follow the
 * current map type held by mapState. setListeners then routes group changes to MapTypeListener and
 * each switch to a ToggleListener indexed 0 to 2.
 */
package app.compass.dialog

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.prayer.AppSettings
import base.BaseDialogFragment
import com.fenvaro.compass.qiblafinder.R
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import databinding.ViewBindingHolder
import mapview.MapController

class MapTypeSettingsDialog : BaseDialogFragment() {

    /**
     * Slots hold, in order, the buildings switch, label switch, map-type radio group and traffic
     * switch.
     */
    var binding: ViewBindingHolder? = null
    /**
     * Set from outside; while it is null, updateViewsEnabled treats the map as not type 1.
     */
    @JvmField
    var mapState: MapController? = null

    override val layoutId: Int get() {
        return R.layout.dialog_google_map_type_settings
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun bindViews(containerView: View) {
        // 缺少必需视图时抛出异常
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(containerView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + containerView.resources.getResourceName(id)
                )

        val buildingsSwitch = requiredView<MaterialSwitch>(R.id.map_buildings_switch)
        requiredView<MaterialRadioButton>(R.id.map_hybrid_rb)
        val labelSwitch = requiredView<MaterialSwitch>(R.id.map_label_switch)
        requiredView<HorizontalScrollView>(R.id.map_mode_layout)
        val modeGroup = requiredView<RadioGroup>(R.id.map_mode_rg)
        requiredView<MaterialRadioButton>(R.id.map_normal_rb)
        requiredView<MaterialRadioButton>(R.id.map_satellite_rb)
        requiredView<MaterialRadioButton>(R.id.map_terrain_rb)
        val trafficSwitch = requiredView<MaterialSwitch>(R.id.map_traffic_switch)
        requiredView<MaterialTextView>(R.id.materialTextView9)
        binding = ViewBindingHolder(containerView as CardView, buildingsSwitch, labelSwitch, modeGroup, trafficSwitch, 27)

        val prefs = AppSettings.lock.getInstance(requireActivity().application).getPrefs()
        // Stored type codes map 1 normal, 2 satellite, 3 terrain, 4 hybrid; a missing key falls
        // back to 1, and any other value leaves the group unchecked.
        when (prefs.getInt("google_map_type", 1)) {
            1 -> (binding?.third as RadioGroup?)?.check(R.id.map_normal_rb)
            2 -> (binding?.third as RadioGroup?)?.check(R.id.map_satellite_rb)
            3 -> (binding?.third as RadioGroup?)?.check(R.id.map_terrain_rb)
            4 -> (binding?.third as RadioGroup?)?.check(R.id.map_hybrid_rb)
        }

        updateViewsEnabled()

        // Labels and buildings default to on and traffic to off when nothing has been stored.
        binding?.run {
            (second as MaterialSwitch).isChecked = AppSettings.lock.getInstance(requireActivity().application)
                .getPrefs().getBoolean("google_map_is_label_enabled", true)
            (first as MaterialSwitch).isChecked = AppSettings.lock.getInstance(requireActivity().application)
                .getPrefs().getBoolean("google_map_is_buildings_enabled", true)
            (fourth as MaterialSwitch).isChecked = AppSettings.lock.getInstance(requireActivity().application)
                .getPrefs().getBoolean("google_map_is_traffic_enabled", false)
        }
    }

    override fun setListeners() {
        (binding?.third as RadioGroup?)?.setOnCheckedChangeListener(MapTypeListener(this@MapTypeSettingsDialog))
        (binding?.second as MaterialSwitch?)?.setOnCheckedChangeListener(ToggleListener(0, this@MapTypeSettingsDialog)) // 标签图层开关
        (binding?.first as MaterialSwitch?)?.setOnCheckedChangeListener(ToggleListener(1, this@MapTypeSettingsDialog)) // 3D建筑开关
        (binding?.fourth as MaterialSwitch?)?.setOnCheckedChangeListener(ToggleListener(2, this@MapTypeSettingsDialog)) // 交通图层开关
    }

    override fun applyDecorPadding() {
        super.applyDecorPadding()

        // setPadding replaces all four sides, so any padding set earlier on the decor view becomes
        // zero except a 15dp bottom; at density 2.0 that is 30 px, truncated by toInt.
        requireDialog().window?.decorView?.setPadding(0, 0, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, Resources.getSystem().displayMetrics).toInt())
    }

    /**
     * Enables the label and building switches at full opacity only when mapState reports type 1;
     * for any other type, or a null mapState, both are disabled and dimmed to half alpha. The
     * traffic switch is never touched here.
     */
    fun updateViewsEnabled() {
        if (mapState?.getMapType() == 1) {
            (binding?.second as MaterialSwitch?)?.setEnabled(true) // 标签图层开关
            (binding?.second as MaterialSwitch?)?.alpha = 1F
            (binding?.first as MaterialSwitch?)?.setEnabled(true) // 3D建筑开关
            (binding?.first as MaterialSwitch?)?.alpha = 1F
        } else {
            (binding?.second as MaterialSwitch?)?.setEnabled(false) // 标签图层开关
            (binding?.second as MaterialSwitch?)?.alpha = 0.5F
            (binding?.first as MaterialSwitch?)?.setEnabled(false) // 3D建筑开关
            (binding?.first as MaterialSwitch?)?.alpha = 0.5F
        }
    }
}
