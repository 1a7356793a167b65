package com.fenvaro.compass2.model

/**
 * One prayer of the day as its row and its alarm see it: the alarm id (1 fajr .. 6 isya), the type
 * that names its "<type>_enable" flag, the time in minutes after midnight, and whether its alarm is on.
 */
data class PrayTime(val id: Int, val type: String, val minuteOfDay: Int, val isEnable: Boolean)
