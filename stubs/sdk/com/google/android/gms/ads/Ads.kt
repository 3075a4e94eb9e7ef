// Stand-in for Google Mobile Ads, which is not served: what the app calls. Every ad loads at once.
package com.google.android.gms.ads

import android.content.Context

import com.google.android.gms.ads.formats.*

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false

    fun loadAd(request: AdRequest) {
        isLoaded = true
        adListener?.onAdLoaded()
    }

    /**
     * Displays nothing and only clears isLoaded, whereas the real show() puts up a full-screen ad.
     */
    fun show() {
        isLoaded = false
    }
}

class AdLoader {
    class Builder(context: Context, adUnitId: String) {
        private var listener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener? = null

        fun forUnifiedNativeAd(listener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) = apply { this.listener = listener }
        fun withAdListener(listener: AdListener) = this
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = this
        fun loadAd(request: AdRequest) = listener?.onUnifiedNativeAdLoaded(UnifiedNativeAd("Ad"))
    }
}
