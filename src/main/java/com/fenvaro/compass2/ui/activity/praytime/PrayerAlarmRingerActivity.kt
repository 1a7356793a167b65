/*
 * Inflates the alarm ringer layout, requires a dismiss button in it, and wraps the root in a
 * binding. Once views are set up, the activity closes itself straight away.
 */
package com.fenvaro.compass2.ui.activity.praytime

import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fenvaro.compass.qiblafinder.R
import app.ui.binding.PrayerAlarmRingerBinding
import app.ui.base.BaseActivity

class PrayerAlarmRingerActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_prayer_alarm_ringer, null, false)
        // Only the presence of the dismiss button is checked. Its absence throws with the resource
        // name, so a layout without it fails at creation rather than later. A non-LinearLayout
        // root fails at the cast below.
        if (ViewBindings.findChildViewById<Button>(view, R.id.dismiss) == null) {
            val resourceName = view.resources.getResourceName(R.id.dismiss)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return PrayerAlarmRingerBinding(14, view as LinearLayout)
    }

    override fun setupViews() {
        finish()
    }
}
