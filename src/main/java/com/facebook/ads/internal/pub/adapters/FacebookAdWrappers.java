/*
 * Adapts loaded Facebook Audience Network banner, interstitial and native objects to the shared
 * CherryBase ad types. Each wrapper keeps the SDK object and its slot id, names its source with an
 * AdStats.AdSourceType constant, and forwards show or destroy to the SDK. The native wrapper
 * differs from the others because it holds two objects. One is the rendered View returned by
 * getView, and the other is the NativeAd whose lifetime destroy ends.
 */
package com.facebook.ads.internal.pub.adapters;

import android.view.View;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.sepcial.common.CherryBase;

public final class FacebookAdWrappers {

    public static final class FbBannerAd extends CherryBase.BaseBannerAd {
        private final AdView adView;
        private final String slotId;

        public FbBannerAd(AdView adView, String slotId) {
            this.adView = adView;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.Companion.info("FB Banner destroy");
            adView.destroy();
        }

        @Override
        public String getAdType() {
            // Reports "FacebookBanner", the enum name that NativeAdLoader and the stats calls use
            // as a source key.
            return AdStats.AdSourceType.FacebookBanner.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public View getView() {
            return adView;
        }
    }

    public static final class FbInterstitialAd extends CherryBase.BaseInterstitialAd {
        private final InterstitialAd interstitialAd;
        private final String slotId;

        public FbInterstitialAd(InterstitialAd interstitialAd, String slotId) {
            this.interstitialAd = interstitialAd;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            // Logs the interstitial object itself so that destroy and show lines can be matched to
            // the same instance.
            AdLog.Companion.info("FB InterstitialAd destroy " + interstitialAd);
            interstitialAd.destroy();
        }

        @Override
        public String getAdType() {
            AdLog.Companion.verbose("");
            return AdStats.AdSourceType.FacebookInters.name();
        }

        @Override
        public String getSlotId() {
            AdLog.Companion.verbose("");
            return slotId;
        }

        @Override
        public void show() {
            AdLog.Companion.info("FB InterstitialAd show " + interstitialAd);
            interstitialAd.show();
        }
    }

    public static final class FbNativeAd extends CherryBase.BaseNativeAd {
        /**
         * The view handed out by getView; destroy() does not touch it, so whoever attached it must
         * remove it.
         */
        private final View adView;
        /**
         * The ad whose lifecycle destroy() ends, held apart from the view that displays it.
         */
        private final NativeAd nativeAd;
        private final String slotId;

        public FbNativeAd(View adView, NativeAd nativeAd, String slotId) {
            this.adView = adView;
            this.nativeAd = nativeAd;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.Companion.info("FB Native destroy");
            // Only the NativeAd is destroyed here; adView stays alive until its parent drops it.
            nativeAd.destroy();
        }

        @Override
        public String getAdType() {
            AdLog.Companion.verbose("");
            return AdStats.AdSourceType.FacebookNative.name();
        }

        @Override
        public String getSlotId() {
            AdLog.Companion.verbose("");
            return slotId;
        }

        @Override
        public View getView() {
            return adView;
        }
    }
}
