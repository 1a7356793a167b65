package com.fenvaro.promotion.statistics.api

import com.fenvaro.promotion.statistics.po.EventResult
import com.fenvaro.promotion.statistics.po.UserResult
import retrofit2.Call as c_2

import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.POST as o_2

/**
 * All three calls take the same header and field maps and differ only in their path.
 */
interface ApiService {
    @e
    @o_2("rc2/ver")
    fun statisticsUser(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String?>): c_2<UserResult>

    @e
    @o_2("rc2/evn")
    fun statisticsEvent(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String?>): c_2<EventResult>

    @e
    @o_2("rc2/evnlist")
    fun statisticsEventList(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String?>): c_2<EventResult>
}
