/*
 * Adapts loaded AdMob interstitial, banner and native objects to the shared CherryBase ad types,
 * so loaders can return them through one interface. Each wrapper keeps the SDK object and the slot
 * id it was requested for. It reports its source type as the name of an AdStats.AdSourceType
 * constant and forwards show or destroy to the wrapped object. The banner and native wrappers
 * return the SDK view itself from getView, so the view the caller attaches is the same one that
 * destroy acts on.
 */
package com.facebook.ads.internal.pub.adapters;

import android.view.View;

import com.facebook.ads.sepcial.common.CherryBase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class AdmobAdWrappers {

    public static final class AdmobInterstitialAd extends CherryBase.BaseInterstitialAd {
        private final InterstitialAd interstitialAd;
        private final String slotId;

        public AdmobInterstitialAd(InterstitialAd interstitialAd, String slotId) {
            this.interstitialAd = interstitialAd;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
        }

        @Override
        public String getAdType() {
            // The type string is the enum constant's name, for example "AdmobInters", which is the
            // same form the loaders compare dspName against.
            return AdStats.AdSourceType.AdmobInters.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public void show() {
            AdLog.Companion.info("admob inters show");
            interstitialAd.show();
        }
    }

    /**
     * admob banner
     */
    public final static class AdmobBannerAd extends CherryBase.BaseBannerAd {
        private final AdView adView;
        private final String slotId;

        public AdmobBannerAd(AdView adView, String slotId) {
            this.adView = adView;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.Companion.info("admob Banner destroy");
            // After this the AdView returned by getView is destroyed, so it must be detached and
            // not reused.
            adView.destroy();
        }

        @Override
        public String getAdType() {
            return AdStats.AdSourceType.AdmobBanner.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public View getView() {
            // Returns the wrapped instance rather than a new view, which ties its lifetime to
            // destroy().
            return adView;
        }
    }

    /**
     * admob Native
     */
    public final static class AdmobNativeAd extends CherryBase.BaseNativeAd {
        private final UnifiedNativeAdView unifiedNativeAdView;
        private final String slotId;

        public AdmobNativeAd(UnifiedNativeAdView unifiedNativeAdView, String slotId) {
            this.unifiedNativeAdView = unifiedNativeAdView;
            this.slotId = slotId;
        }

        @Override
        public void destroy() {
            AdLog.Companion.info("admob native destroy");
            // Releases the native view and the ad bound to it; getView's result must not be shown
            // afterwards.
            unifiedNativeAdView.destroy();
        }

        @Override
        public String getAdType() {
            return AdStats.AdSourceType.AdmobNative.name();
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public View getView() {
            return unifiedNativeAdView;
        }
    }
}
