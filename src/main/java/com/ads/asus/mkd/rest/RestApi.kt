package com.ads.asus.mkd.rest

import com.solrovex.maps.model.Apk
import com.solrovex.maps.model.Mod

import java.util.ArrayList

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    @GET("/modsPixel")
    fun getAllAddons(@Query("sort") sort: String, @Query("page") page: Int): Call<ArrayList<Mod>>

    @GET("/modsPixelTop")
    fun getTopAddons(@Query("title") title: String): Call<ArrayList<Mod>>

    @GET("/apps")
    fun getApps(): Call<ArrayList<Apk>>

    @GET("/search")
    fun getSearch(@Query("s") search: String, @Query("page") page: Int, @Query("offset") offset: Int): Call<ArrayList<Mod>>

    @POST("/pagePixel")
    fun getPage(@Body mod: Mod): Call<Mod>

    @GET
    fun checkTds(@Url url: String): Call<String>

    companion object {
        @Volatile
        private var INSTANCE: RestApi? = null

        fun create(): RestApi = INSTANCE ?: synchronized(this) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY

            val client = OkHttpClient.Builder()
                .apply {
                    followRedirects(false)
                    addInterceptor(logger)
                }

            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build()

            retrofit.create(RestApi::class.java).apply {
                INSTANCE = this
            }
        }

        var BASE_URL = "https://api.example"
    }
}
