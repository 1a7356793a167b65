/*
 * Moshi model for event-upload responses, read through a generated adapter from the "head" object.
 */
package com.fenvaro.promotion.statistics.po

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventResult(@Json(name = "head") val head: Head)
