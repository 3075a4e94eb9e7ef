// Stand-in for Google Mobile Ads' native ads: what the app calls.
package com.google.android.gms.ads.formats

class NativeAdOptions {
    class Builder {
        fun build() = NativeAdOptions()
    }
}

/**
 * The real class is abstract, and only the SDK creates it.
 */
class UnifiedNativeAd(val headline: String) {
    fun interface OnUnifiedNativeAdLoadedListener {
        fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd)
    }
}
