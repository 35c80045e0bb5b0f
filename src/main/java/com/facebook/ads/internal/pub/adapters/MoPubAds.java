/*
 * Wraps MoPub interstitial, native and banner objects as CherryBase ads, so callers can show them,
 * get their view or destroy them without handling MoPub types. Each wrapper keeps the SDK object
 * and slot id passed to its constructor and reports its format as an AdSourceType name.
 */
package com.facebook.ads.internal.pub.adapters;

import android.view.View;

import com.facebook.ads.internal.pub.adapters.AdStats.AdSourceType;
import com.facebook.ads.sepcial.common.CherryBase;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;

public final class MoPubAds {

    /**
     * show and destroy do nothing when the wrapped interstitial is null.
     */
    public static class MoPubInterstitialAd extends CherryBase.BaseInterstitialAd {
        private final MoPubInterstitial interstitial;
        private final String slotId;

        public MoPubInterstitialAd(MoPubInterstitial interstitial, String slotId) {
            this.interstitial = interstitial;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.logger.log("MoPub InterstitialAd destroy " + interstitial);
            if (interstitial != null)
                interstitial.destroy();
        }

        @Override
        public void show() {
            if (interstitial != null)
                interstitial.show();
        }

        @Override
        public String getAdType() {
            return AdSourceType.MoPubInters.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }
    }

    /**
     * getView returns the view given at construction; destroy releases only the NativeAd, not that
     * view, and does nothing when the NativeAd is null.
     */
    public static final class MoPubNativeAd extends CherryBase.BaseNativeAd {
        private final View adView;
        private final NativeAd nativeAd;
        private final String slotId;

        public MoPubNativeAd(View adView, NativeAd nativeAd, String slotId) {
            this.adView = adView;
            this.nativeAd = nativeAd;
            this.slotId = slotId;
        }

        @Override
        public View getView() {
            return this.adView;
        }

        @Override
        public void destroy() {
            AdLog.logger.log("MoPub Native destroy");
            if (nativeAd != null)
                nativeAd.destroy();
        }

        @Override
        public String getAdType() {
            return AdSourceType.MopubNative.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }
    }

    /**
     * getView returns the MoPubView itself, so the view that is displayed is the same object that
     * destroy releases.
     */
    public static class MoPubBannerAd extends CherryBase.BaseBannerAd {
        private final MoPubView moPubView;
        private final String slotId;

        public MoPubBannerAd(MoPubView moPubView, String slotId) {
            this.moPubView = moPubView;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.logger.info("MoPub Banner destroy");
            moPubView.destroy();
        }

        @Override
        public String getAdType() {
            return AdSourceType.MoPubBanner.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public View getView() {
            return this.moPubView;
        }
    }
}
