/*
 * Status block shared by both response types: a numeric code and a message, both non-null.
 */
package com.fenvaro.promotion.statistics.po

import com.squareup.moshi.Json

data class Head(@field:Json(name = "code") val code: Int, @field:Json(name = "msg") val msg: String)
