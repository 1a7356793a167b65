/*
 * Retrofit declarations for three form-encoded POST calls under one base URL: a user report that
 * returns UserResult, and a single event or an event list, both returning EventResult. Callers
 * supply the headers and form fields for each call and must execute or enqueue the returned Call.
 */
package com.fenvaro.promotion.statistics.api

import com.fenvaro.promotion.statistics.po.EventResult
import com.fenvaro.promotion.statistics.po.UserResult
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("rc2/ver")
    fun statisticsUser(@HeaderMap headerMap: Map<String, String>, @FieldMap fieldMap: Map<String, String?>): Call<UserResult>

    @FormUrlEncoded
    @POST("rc2/evn")
    fun statisticsEvent(@HeaderMap headerMap: Map<String, String>, @FieldMap fieldMap: Map<String, String?>): Call<EventResult>

    @FormUrlEncoded
    @POST("rc2/evnlist")
    fun statisticsEventList(@HeaderMap headerMap: Map<String, String>, @FieldMap fieldMap: Map<String, String?>): Call<EventResult>
}
