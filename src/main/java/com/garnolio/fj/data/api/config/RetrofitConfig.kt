package com.garnolio.fj.data.api.config

import com.garnolio.fj.App
import com.garnolio.fj.R
import com.garnolio.fj.common.utils.SpUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services against the server named by R.string.url. Every request carries
 * the stored login token in the `token` header.
 */
object RetrofitConfig {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SpUtil.getString(App.instance, "TOKEN", "")
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(App.instance.getString(R.string.url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
