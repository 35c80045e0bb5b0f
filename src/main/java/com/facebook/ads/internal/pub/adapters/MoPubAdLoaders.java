/*
 * Wraps MoPub banner and native requests so each result reaches a RequestListener and is logged
 * through AdStats.AdTracker under the loader's slot id. A load sets an AdTracker flag keyed by
 * format and slot id before asking the SDK. A failure callback reports only while that flag is set
 * and then clears it, so later failures for that slot and format are dropped until the next load.
 * A success wraps the view in a MoPubAds type, passes it to onAdLoaded and then logs it as loaded.
 */
package com.facebook.ads.internal.pub.adapters;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.pub.adapters.AdStats.AdSourceType;
import com.facebook.ads.sepcial.common.CherryBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

/**
 * One loader per MoPub format, like AdmobAdLoaders. Each reports to a RequestListener and records
 * load, failure and click events through AdStats.AdTracker under its slot id. The MoPub SDK must be
 * initialised before a load.
 */
public final class MoPubAdLoaders {

    /**
     * Loads a MoPub banner into the MoPubView created in the constructor.
     */
    public static class BannerLoader {
        private final String adUnitId;
        private final String slotId;
        private final RequestListener<CherryBase.BaseBannerAd> listener;
        /**
         * Made once in the constructor and reused by every load, so getAdView and each
         * MoPubBannerAd refer to this one view.
         */
        private final MoPubView adView;

        public BannerLoader(Context context, String adUnitId, String slotId, RequestListener<CherryBase.BaseBannerAd> listener) {
            this.adUnitId = adUnitId;
            this.slotId = slotId;
            this.listener = listener;
            this.adView = new MoPubView(context);
        }

        public final MoPubView getAdView() {
            return adView;
        }

        /**
         * The flag is set before loadAd so that a failure delivered during loadAd itself still
         * passes the check in onBannerFailed and is reported. MoPubAdLoadersTest shows such a
         * failure when the SDK is not yet initialised.
         */
        public final void load() {
            AdStats.AdTracker.trackLoad(slotId, AdSourceType.MoPubBanner.name());
            AdStats.AdTracker.setFlag("cherry_banner_mopub_load" + slotId, true);
            // Applied on each load; a null unit id becomes an empty string.
            adView.setAdUnitId(adUnitId == null ? "" : adUnitId);
            // Set on each load, replacing the previous listener on the same view.
            adView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {
                    // Wraps the loader's own adView, not the banner argument; the listener is
                    // called before the loaded event is logged.
                    listener.onAdLoaded(new MoPubAds.MoPubBannerAd(adView, slotId));
                    AdStats.AdTracker.trackLoaded(slotId, AdSourceType.MoPubBanner.name());
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    // Example: a load followed by two failures in a row. The first failure finds
                    // the flag true, reports and clears it; the second finds it false and is
                    // dropped. A successful load leaves the flag set.
                    if (AdStats.AdTracker.getFlag("cherry_banner_mopub_load" + slotId, false)) {
                        listener.onAdFailed(String.valueOf(errorCode), slotId, AdSourceType.MoPubBanner.name());
                        AdStats.AdTracker.trackLoadFailed(slotId, AdSourceType.MoPubBanner.name(), "errorCode = " + errorCode);
                        AdStats.AdTracker.setFlag("cherry_banner_mopub_load" + slotId, false);
                    }
                }

                @Override
                public void onBannerClicked(MoPubView banner) {
                    listener.onAdClicked();
                    AdStats.AdTracker.trackClick(slotId, AdSourceType.MoPubBanner.name());
                }

                @Override
                public void onBannerExpanded(MoPubView banner) {
                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {
                }
            });
            adView.loadAd();
        }
    }

    /**
     * Loads one MoPub native ad and renders it into a layout inflated from layoutId, binding the
     * icon, title, body, privacy icon and call-to-action ids of the NativeViewBuilder.
     */
    public static class NativeAdRequest {
        private final Context context;
        private final int layoutId;
        private final NativeViewBuilder viewBuilder;
        private final String slotId;
        private final RequestListener<CherryBase.BaseNativeAd> listener;
        private final MoPubNative moPubNative;

        public NativeAdRequest(Context context, String adUnitId, int layoutId, NativeViewBuilder viewBuilder, String slotId, RequestListener<CherryBase.BaseNativeAd> listener) {
            this.context = context;
            this.layoutId = layoutId;
            this.viewBuilder = viewBuilder;
            this.slotId = slotId;
            this.listener = listener;
            // adUnitId is not kept as a field; it goes straight to MoPubNative, with null turned
            // into an empty string.
            this.moPubNative = new MoPubNative(context, adUnitId == null ? "" : adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(NativeAd nativeAd) {
                    onLoaded(nativeAd);
                }

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    // Follows the same once-per-load rule as the banner, under the native key:
                    // only the first failure after loadAd is reported.
                    if (AdStats.AdTracker.getFlag("cherry_native_mopub_load" + NativeAdRequest.this.slotId, false)) {
                        NativeAdRequest.this.listener.onAdFailed(String.valueOf(errorCode), NativeAdRequest.this.slotId, AdSourceType.MopubNative.name());
                        AdStats.AdTracker.trackLoadFailed(NativeAdRequest.this.slotId, AdSourceType.MopubNative.name(), "errorCode = " + errorCode);
                        AdStats.AdTracker.setFlag("cherry_native_mopub_load" + NativeAdRequest.this.slotId, false);
                    }
                }
            });
        }

        public final MoPubNative getMoPubNative() {
            return moPubNative;
        }

        /**
         * Runs on a successful request. It attaches the click listener, builds and fills the view,
         * and hands a MoPubNativeAd to the listener. The flag is not cleared here.
         */
        private void onLoaded(NativeAd nativeAd) {
            nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(View view) {
                }

                @Override
                public void onClick(View view) {
                    listener.onAdClicked();
                    AdStats.AdTracker.trackClick(slotId, AdSourceType.MopubNative.name());
                }
            });
            // Inflates layoutId through the renderer that loadAd registered; the app attaches the
            // returned view.
            View adView = nativeAd.createAdView(context, null);
            // renderAdView fills the bound views with the ad's assets, and prepare is then called
            // on that same view before it is handed out.
            nativeAd.renderAdView(adView);
            nativeAd.prepare(adView);
            listener.onAdLoaded(new MoPubAds.MoPubNativeAd(adView, nativeAd, slotId));
            AdStats.AdTracker.trackLoaded(slotId, AdSourceType.MopubNative.name());
        }

        /**
         * Each call builds a ViewBinder from layoutId and the builder's ids and registers a
         * renderer with it, then makes the request.
         */
        public final void loadAd() {
            AdStats.AdTracker.trackLoad(slotId, AdSourceType.MopubNative.name());
            AdStats.AdTracker.setFlag("cherry_native_mopub_load" + slotId, true);
            ViewBinder viewBinder = new ViewBinder.Builder(layoutId)
                    .iconImageId(viewBuilder.getAdIconId())
                    .titleId(viewBuilder.getAdTitleId())
                    .textId(viewBuilder.getBodyId())
                    .privacyInformationIconImageId(viewBuilder.getAdChoiceViewId())
                    .callToActionId(viewBuilder.getActionId())
                    .build();
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));
            moPubNative.makeRequest();
        }
    }

    /**
     * The same callbacks as AdmobAdLoaders.AdLoadCallback; adType is the AdSourceType name of the
     * loader that reports the event.
     */
    public interface RequestListener<T> {
        void onAdLoaded(T ad);

        /**
         * errorCode is String.valueOf of the MoPub error code, e.g. NETWORK_INVALID_STATE; adType
         * is MoPubBanner or MopubNative here.
         */
        void onAdFailed(String errorCode, String slotId, String adType);

        void onAdClicked();

        /**
         * Neither loader in this file calls onAdClosed.
         */
        void onAdClosed();
    }
}
