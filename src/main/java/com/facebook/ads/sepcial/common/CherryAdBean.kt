package com.facebook.ads.sepcial.common

/**
 * What the listeners hand the app: the loaded ad, whose view the app attaches and which it
 * destroys when done.
 */
class CherryAdBean {
    /**
     * The wrapped ad is nullable, so a bean can carry no ad.
     */
    class BannerAd(val bannerAd: CherryBase.BaseBannerAd?)

    class NativeAd(val nativeAd: CherryBase.BaseNativeAd?)
}
