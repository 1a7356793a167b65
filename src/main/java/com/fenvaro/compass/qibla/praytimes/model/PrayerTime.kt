/*
 * Holds seven prayer times as "hour:minute" strings and converts any such string to minutes or to
 * zero-padded form.
 */
package com.fenvaro.compass.qibla.praytimes.model

import java.text.DecimalFormat
import java.text.Format

data class PrayerTime(
    var fajr: String = "",
    var sunrise: String = "",
    var dhuhr: String = "",
    var asr: String = "",
    var sunset: String = "",
    var maghrib: String = "",
    var isya: String = ""
) {
    fun getMinuteOfDay(timeString: String): Int {
        return timeString.split(":").let {
            // Parses "05:30" as 5*60+30 = 330; throws if there is no colon or a part is not
            // numeric.
            it[0].toInt() * 60 + it[1].toInt()
        }
    }

    // Zero-pads hours and minutes to two digits
    fun getTime(timeString: String):String{
        val fmt: Format = DecimalFormat("00")
        val times = timeString.split(":")
        // Turns "5:7" into "05:07".
        return fmt.format(times[0].toInt()) + ":" + fmt.format(times[1].toInt())
    }

}
