/*
 * Turns RestApi calls into LiveData: each request is enqueued when the method is called, and its
 * LiveData later receives exactly one value, either what the read lambda takes from the response
 * or a fixed fallback.
 */
package com.line.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ads.asus.mkd.rest.RestApi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel : ViewModel() {

    /**
     * Prefers the Location header over the body, and falls back to "" when both are null or the
     * call fails.
     */
    fun checkTds(url: String) = RestApi.create().checkTds(url).answer("") { it.headers()["Location"] ?: it.body() }

    fun getAllAddons(sort: String, page: Int) = RestApi.create().getAllAddons(sort, page).answer(ArrayList()) { it.body() }

    private fun <T> Call<T>.answer(failed: T, read: (Response<T>) -> T?): LiveData<T> = MutableLiveData<T>().also {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = it.postValue(read(response) ?: failed)
            override fun onFailure(call: Call<T>, t: Throwable) = it.postValue(failed)
        })
    }
}
