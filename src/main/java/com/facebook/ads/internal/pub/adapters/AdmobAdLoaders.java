/*
 * Loads AdMob banner, interstitial and native ads for a named slot and hands each loaded ad to an
 * AdLoadCallback, wrapped in a CherryBase ad type. Each loader creates one SDK ad object in its
 * constructor and reuses it across loadAd calls. loadAd records a load in AdStats, sets a per-slot
 * flag, attaches listeners and sends a fresh AdRequest. The SDK listeners then pass load, failure,
 * click and, for interstitials, close events to the callback and to AdStats, and a failure is
 * passed on only while the slot's flag is still set. Before reporting, the native loader inflates
 * a caller-supplied layout and binds the ad's assets into it.
 */
package com.facebook.ads.internal.pub.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.pub.adapters.AdStats.AdSourceType;
import com.facebook.ads.sepcial.common.CherryBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holds the three loaders and their shared callback interface and has no state of its own.
 */
public final class AdmobAdLoaders {

    /**
     * Wraps one AdView for a slot. Repeated loadAd calls reuse that view and replace its listener,
     * and each successful load hands the listener a new AdmobBannerAd around the same view.
     */
    public static class AdmobBannerLoader {
        private final Context context;
        private final String adUnitId;
        private final String slotId;
        private final AdLoadCallback<CherryBase.BaseBannerAd> listener;
        /**
         * Created in the constructor with the loader's context; its size and unit id stay unset
         * until the first loadAd call.
         */
        private final AdView adView;

        public AdmobBannerLoader(Context context, String adUnitId, String slotId, AdLoadCallback<CherryBase.BaseBannerAd> listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.slotId = slotId;
            this.listener = listener;
            this.adView = new AdView(this.context);
        }

        public final String getSlotId() {
            return slotId;
        }

        public final AdLoadCallback<CherryBase.BaseBannerAd> getListener() {
            return listener;
        }

        public final AdView getAdView() {
            return adView;
        }

        /**
         * Each call builds a new wrapper, but every wrapper from this loader holds the same AdView
         * and slot id.
         */
        private CherryBase.BaseBannerAd createBannerAd() {
            return new AdmobAdWrappers.AdmobBannerAd(
                    adView,
                    slotId
            );
        }

        /**
         * Records the load and raises the failure flag before the listener is attached and the
         * request is sent, so no event from this request can arrive before the flag is set.
         */
        public final void loadAd() {
            // The flag key is tied to the slot, so a failure from one slot's loader does not clear
            // the flag of another slot's loader.
            AdStats.AdTracker.trackLoad(slotId, AdSourceType.AdmobBanner.name());
            AdStats.AdTracker.setFlag("cherry_banner_admob_load" + slotId, true);
            // The AdView takes its size and ad unit id only once, on the first load.
            if (adView.getAdSize() == null) {
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(adUnitId);
            }
            // Each call replaces the previous listener, so after a reload only the latest listener
            // reports events.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // The flag is cleared once a failure has been reported
                    if (AdStats.AdTracker.getFlag("cherry_banner_admob_load" + getSlotId(), false)) {
                        getListener().onAdFailed(errorCode + "", getSlotId(), AdSourceType.AdmobBanner.name());
                        AdStats.AdTracker.trackLoadFailed(getSlotId(), AdSourceType.AdmobBanner.name(), "errorCode = " + errorCode);
                        AdStats.AdTracker.setFlag("cherry_banner_admob_load" + getSlotId(), false);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    getListener().onAdClicked();
                    AdStats.AdTracker.trackClick(getSlotId(), AdSourceType.AdmobBanner.name());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Success does not clear the flag, so a failure that arrives later for the
                    // same slot is still passed on. The callback gets the wrapper before AdStats
                    // counts the load.
                    getListener().onAdLoaded(createBannerAd());
                    AdStats.AdTracker.trackLoaded(getSlotId(), AdSourceType.AdmobBanner.name());
                }
            });
            // A new, empty request for each call; no targeting is added.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Follows the same flow as the banner loader around one InterstitialAd, and also passes on
     * close events.
     */
    public static class AdmobInterstitialLoader {
        private final Context context;
        private final String adUnitId;
        private final String slotId;
        private final AdLoadCallback<CherryBase.BaseInterstitialAd> listener;
        private final InterstitialAd interstitialAd;

        public AdmobInterstitialLoader(Context context, String adUnitId, String slotId, AdLoadCallback<CherryBase.BaseInterstitialAd> listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.slotId = slotId;
            this.listener = listener;
            this.interstitialAd = new InterstitialAd(this.context);
        }

        public final String getSlotId() {
            return slotId;
        }

        public final AdLoadCallback<CherryBase.BaseInterstitialAd> getListener() {
            return listener;
        }

        public final InterstitialAd getInterstitialAd() {
            return interstitialAd;
        }

        public final CherryBase.BaseInterstitialAd createAd() {
            return new AdmobAdWrappers.AdmobInterstitialAd(
                    interstitialAd,
                    slotId
            );
        }

        public final void loadAd() {
            AdStats.AdTracker.trackLoad(slotId, AdSourceType.AdmobInters.name());
            // The interstitial flag is tied to the slot, the same way the banner flag is.
            AdStats.AdTracker.setFlag("cherry_inters_admob_load" + slotId, true);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The close reaches the callback before AdStats counts it.
                    super.onAdClosed();
                    getListener().onAdClosed();
                    AdStats.AdTracker.trackClose(getSlotId(), AdSourceType.AdmobInters.name());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (AdStats.AdTracker.getFlag("cherry_inters_admob_load" + getSlotId(), false)) {
                        getListener().onAdFailed(errorCode + "", getSlotId(), AdSourceType.AdmobInters.name());
                        AdStats.AdTracker.trackLoadFailed(getSlotId(), AdSourceType.AdmobInters.name(), "errorCode = " + errorCode);
                        AdStats.AdTracker.setFlag("cherry_inters_admob_load" + getSlotId(), false);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    getListener().onAdClicked();
                    AdStats.AdTracker.trackClick(getSlotId(), AdSourceType.AdmobInters.name());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    getListener().onAdLoaded(createAd());
                    AdStats.AdTracker.trackLoaded(getSlotId(), AdSourceType.AdmobInters.name());
                }
            });
            // A null ad unit id is sent as an empty string rather than passed through. The
            // InterstitialAd takes it only once, on the first load.
            if (interstitialAd.getAdUnitId() == null) {
                interstitialAd.setAdUnitId(adUnitId == null ? "" : adUnitId);
            }
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Builds a new AdLoader on every loadAd call but keeps one UnifiedNativeAdView. The most
     * recently loaded UnifiedNativeAd is held in nativeAd and destroyed when a newer one replaces
     * it.
     */
    public static class AdmobNativeLoader {
        private final Context context;
        private final String adUnitId;
        /**
         * The layout inflated for each loaded ad; nativeViewBuilder supplies the ids of its icon,
         * title, body, action and media views.
         */
        private final int layoutId;
        private final NativeViewBuilder nativeViewBuilder;
        private final String slotId;
        private final AdLoadCallback<CherryBase.BaseNativeAd> listener;
        private final UnifiedNativeAdView unifiedAdView;
        /**
         * Replaced on each loadAd call; the loaded listener reads this field, not the loader that
         * fired.
         */
        private AdLoader adLoader;
        private UnifiedNativeAd nativeAd;

        public AdmobNativeLoader(Context context, String adUnitId, int layoutId, NativeViewBuilder nativeViewBuilder, String slotId, AdLoadCallback<CherryBase.BaseNativeAd> listener) {
            this.context = context;
            this.adUnitId = adUnitId;
            this.layoutId = layoutId;
            this.nativeViewBuilder = nativeViewBuilder;
            this.slotId = slotId;
            this.listener = listener;
            this.unifiedAdView = new UnifiedNativeAdView(this.context);
        }

        public final String getSlotId() {
            return slotId;
        }

        public final AdLoadCallback<CherryBase.BaseNativeAd> getListener() {
            return listener;
        }

        public final UnifiedNativeAdView getUnifiedAdView() {
            return unifiedAdView;
        }

        /**
         * Inflates layoutId without attaching it, fills its child views from nativeAd, registers
         * them with unifiedAdView and makes the inflated view unifiedAdView's only child. A child
         * view that is absent from the layout is registered as null. Any exception is logged and
         * the wrapper is still returned, so the callback can get an ad whose view is only partly
         * bound. When nativeAd is null, nothing is bound.
         */
        private CherryBase.BaseNativeAd buildAdView() {
            View adView = LayoutInflater.from(context).inflate(layoutId, unifiedAdView, false);
            try {
                if (nativeAd != null) {
                    ImageView imageView = (ImageView) adView.findViewById(nativeViewBuilder.getAdIconId());
                    if (imageView != null) {
                        NativeAd.Image icon = nativeAd.getIcon();
                        imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                    }
                    unifiedAdView.setIconView(imageView);

                    TextView titleView = (TextView) adView.findViewById(nativeViewBuilder.getAdTitleId());
                    if (titleView != null) {
                        // The title view shows the headline and is registered as the headline
                        // view.
                        titleView.setText(nativeAd.getHeadline());
                    }
                    unifiedAdView.setHeadlineView(titleView);

                    TextView description = (TextView) adView.findViewById(nativeViewBuilder.getBodyId());
                    if (description != null) {
                        description.setText(nativeAd.getBody());
                    }
                    unifiedAdView.setBodyView(description);

                    TextView actionView = (TextView) adView.findViewById(nativeViewBuilder.getActionId());
                    if (actionView != null) {
                        actionView.setText(nativeAd.getCallToAction());
                    }
                    // The whole inflated layout acts as the call-to-action
                    unifiedAdView.setCallToActionView(adView);

                    RelativeLayout mediaView = (RelativeLayout) adView.findViewById(nativeViewBuilder.getMediaViewId());
                    if (mediaView != null) {
                        mediaView.removeAllViews();
                        ImageView imageViewBanner = new ImageView(context);
                        // Only the first image is shown, stretched by FIT_XY to fill the media
                        // container. An empty image list throws here, and the catch then skips the
                        // remaining steps, so unifiedAdView keeps its old children.
                        imageViewBanner.setImageDrawable(nativeAd.getImages().get(0)== null ? null : (nativeAd.getImages().get(0)).getDrawable());
                        imageViewBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                        mediaView.addView(imageViewBanner,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    unifiedAdView.removeAllViews();
                    // Inflating with unifiedAdView as the root but without attaching gives adView
                    // layout params read from the layout's root attributes; their width and height
                    // are copied here.
                    unifiedAdView.addView(adView, new ViewGroup.LayoutParams(adView.getLayoutParams().width, adView.getLayoutParams().height));
                }
            } catch (Exception e) {
                AdLog.logger.log("AdMob build ad view error " + e + ",ad = " + nativeAd);
            }
            return new AdmobAdWrappers.AdmobNativeAd(
                    unifiedAdView,
                    slotId
            );
        }

        /**
         * Builds a new AdLoader for each call with the unit id (an empty string when null),
         * default NativeAdOptions, a unified-native listener and an AdListener for failures and
         * clicks, then requests an ad.
         */
        public final void loadAd() {
            AdStats.AdTracker.trackLoad(slotId, AdSourceType.AdmobNative.name());
            AdStats.AdTracker.setFlag("cherry_native_admob_load" + slotId, true);
            adLoader = new AdLoader.Builder(
                    context,
                    adUnitId == null ? "" : adUnitId
            ).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // Reads the field, so the check uses the loader from the latest loadAd call.
                    // Ads that arrive while the loader still reports loading are dropped without
                    // calling the callback.
                    if (adLoader.isLoading()) {
                        return;
                    }
                    // The previous ad is destroyed before this one replaces it.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;
                    // The ad is registered with unifiedAdView after buildAdView has bound the child
                    // views.
                    CherryBase.BaseNativeAd builtAd = buildAdView();
                    getUnifiedAdView().setNativeAd(ad);
                    // The callback gets the wrapper only after setNativeAd, so the view is already
                    // registered with the ad when the caller sees it.
                    getListener().onAdLoaded(builtAd);
                    AdStats.AdTracker.trackLoaded(getSlotId(), AdSourceType.AdmobNative.name());
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // As in the other loaders, only the first failure after a loadAd call is
                    // passed on until the next loadAd sets the flag again.
                    if (AdStats.AdTracker.getFlag("cherry_native_admob_load" + getSlotId(), false)) {
                        getListener().onAdFailed(errorCode + "", getSlotId(), AdSourceType.AdmobNative.name());
                        AdStats.AdTracker.trackLoadFailed(getSlotId(), AdSourceType.AdmobNative.name(), "errorCode = " + errorCode);
                        AdStats.AdTracker.setFlag("cherry_native_admob_load" + getSlotId(), false);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    getListener().onAdClicked();
                    AdStats.AdTracker.trackClick(getSlotId(), AdSourceType.AdmobNative.name());
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Receives the events from all three loaders, with T as the CherryBase wrapper type for the
     * loader's format. onAdFailed gets the SDK error code as a decimal string, with the slot id
     * and the AdSourceType name. In this file only the interstitial loader calls onAdClosed.
     */
    public interface AdLoadCallback<T> {
        void onAdLoaded(T ad);

        void onAdFailed(String errorCode, String slotId, String adType);

        void onAdClicked();

        void onAdClosed();
    }
}
