package com.fenvaro.compass.qibla.praytimes.model

/**
 * 实时直播间
 */
data class QiblaLive(
    val id:Int,
    val liveNameEn: String,
    val liveNameCn: String,
    val thumbnailUrl: String,
    val liveUrl: String
)
