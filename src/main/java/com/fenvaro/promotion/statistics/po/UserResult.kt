/*
 * Moshi model for the user-report response, holding only its "head" status block.
 */
package com.fenvaro.promotion.statistics.po

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResult(@Json(name = "head") val head: Head)
