/*
 * Callbacks an app implements for a banner or native slot: the loaded ad bean, a click, or an
 * error text.
 */
package com.facebook.ads.sepcial.common

class CherryListener {
    interface BannerAdListener {
        fun onAdLoaded(bean: CherryAdBean.BannerAd)
        fun onAdClick()
        fun onAdError(error: String)
    }

    interface NativeLoadListener {
        fun onAdLoaded(bean: CherryAdBean.NativeAd)
        fun onAdClick()
        fun onAdError(error: String)
    }
}
