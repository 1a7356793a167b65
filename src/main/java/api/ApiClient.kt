package api

import android.content.Context
import com.fenvaro.promotion.statistics.api.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The statistics server's client. Its base URL is the system property "statistics.url" (for
 * example http://127.0.0.1:8080/); with none set, creating the service fails and the workers retry.
 */
object ApiClient {
    fun createService(context: Context): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("statistics.url").orEmpty())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(ApiService::class.java)
}
