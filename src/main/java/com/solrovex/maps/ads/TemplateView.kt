/*
 * A text view that shows a native ad's headline, and shows no text when given null.
 */
package com.solrovex.maps.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setNativeAd(nativeAd: UnifiedNativeAd?) {
        text = nativeAd?.headline
    }
}
