package com.solrovex.maps

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class App : Application() {

    private object Preferences {
        const val OPEN_COUNT = "open_count"
        const val FAILURE_COUNT = "failureCount"
    }

    override fun onCreate() {
        super.onCreate()

        val config =
            YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        openCount = preferences.getInt(Preferences.OPEN_COUNT, 0)
        failureCount = preferences.getInt(Preferences.FAILURE_COUNT, 0)

        initInter(this)
    }

    companion object {

        var unifiedNativeAd: UnifiedNativeAd? = null

        private val NativeLoadedListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
            this.unifiedNativeAd = unifiedNativeAd
        }

        fun loadNative(context: Context) {
            AdLoader.Builder(context, context.resources.getString(R.string.nativ))
                .forUnifiedNativeAd(NativeLoadedListener)
                .withAdListener(object : AdListener() {})
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
                .loadAd(AdRequest.Builder()
                    .build())
        }

        var interstitialAd: InterstitialAd? = null
        lateinit var preferences: SharedPreferences

        var ru = false
        var com = false
        var showAdLink = false
        var showDialogs = false

        private var openCount: Int = 0
        private var failureCount: Int = 0

        fun showInter(): Boolean {
            interstitialAd?.let {
                if (showAdLink) {
                    if (it.isLoaded) {
                        it.show();return true
                    }
                }
            }
            return false
        }

        fun initInter(context: Context) {
            interstitialAd = InterstitialAd(context)
            interstitialAd?.adUnitId = context.getString(R.string.inter_1)
        }

        fun loadInter() = MutableLiveData<Boolean>().also {
            interstitialAd?.let { ad ->
                if (showAdLink) {
                    ad.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            it.postValue(true)
                        }

                        override fun onAdFailedToLoad(errorCode: Int) {
                            it.postValue(false)
                        }
                    }
                    ad.loadAd(AdRequest.Builder().build())
                } else it.postValue(false)
            }
        }

        fun setOpenCount(openCount: Int) {
            Companion.openCount += openCount
            preferences.edit().putInt(Preferences.OPEN_COUNT, Companion.openCount).apply()

            if (Companion.openCount == 1 || Companion.openCount == 3 || Companion.openCount == 4) {
                YandexMetrica.reportEvent("openAd-${Companion.openCount}")
            }
        }

        fun setFailureCount(failureCount: Int) {
            Companion.failureCount += failureCount
            preferences.edit().putInt(Preferences.FAILURE_COUNT, Companion.failureCount).apply()

            YandexMetrica.reportEvent("failureAd-${Companion.failureCount}")
        }
    }
}
