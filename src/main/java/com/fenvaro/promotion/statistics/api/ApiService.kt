package com.fenvaro.promotion.statistics.api

import fi.c_2

import hi.d_2
import hi.e
import hi.j_2
import hi.o_2

/**
 * All three calls take the same header and field maps and differ only in their path.
 */
interface ApiService {
    @e
    @o_2("rc2/ver")
    fun statisticsUser(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String>): c_2<*>

    @e
    @o_2("rc2/evn")
    fun statisticsEvent(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String>): c_2<*>

    @e
    @o_2("rc2/evnlist")
    fun statisticsEventList(@j_2 headerMap: Map<String, String>, @d_2 fieldMap: Map<String, String>): c_2<*>
}
