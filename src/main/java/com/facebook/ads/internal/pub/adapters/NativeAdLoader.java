/*
 * Fills one native ad slot by walking its configured sequence flow as a waterfall over AdMob,
 * Facebook and MoPub. loadAd runs the checks for network, slot config and daily caps, takes the
 * flow entry at index and starts a request with the matching network loader. Each failure callback
 * advances index and calls loadAd again, so the next entry is tried. A success hands the wrapped
 * ad to the listener. Per-network request counts are bumped through AdStats and written to
 * CountCacheStore once they reach the configured cap, and later calls read them back to skip
 * capped networks. Every SDK object created is kept in a list so destroy can release all of them.
 */
package com.facebook.ads.internal.pub.adapters;

import android.content.Context;

import com.android.ads.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.sepcial.common.CherryAdBean;
import com.facebook.ads.sepcial.common.CherryBase;
import com.facebook.ads.sepcial.common.CherryConfig;
import com.facebook.ads.sepcial.common.CherryListener;
import com.facebook.ads.sepcial.common.CherrySdk;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.MoPubNative;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class NativeAdLoader {
    private final Context context;
    private final String slotId;
    /**
     * A value of 0 means "use the default layout"; the first loadAd replaces it with
     * R.layout.layout_native_ad_view.
     */
    private int layoutId;
    private final CherryListener.NativeLoadListener listener;
    /**
     * These hold the latest request's ad object per network; destroy() walks the lists below
     * instead, so objects from earlier waterfall steps are released too.
     */
    private UnifiedNativeAdView admobNativeView;
    private MoPubNative mopubNativeAd;
    private NativeAd facebookNativeAd;
    /**
     * Position in the sequence flow. It only ever increases, on a failure callback or on a cap
     * skip, so one loader goes through its flow at most once.
     */
    private AtomicInteger index;

    private final ArrayList<UnifiedNativeAdView> admobViews;
    private final ArrayList<MoPubNative> mopubNatives;
    private final ArrayList<NativeAd> facebookNatives;

    /**
     * Daily caps read from FunConfig. They stay 0 when no FunConfig exists, and then any cached
     * count meets the cap, since a parsed count is never below 0 in this class.
     */
    private int fbConfigCount;
    private int adMobConfigCount;
    private int moPubConfigCount;

    public NativeAdLoader(Context context, String slotId, int layoutId, CherryListener.NativeLoadListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.layoutId = layoutId;
        this.listener = listener;
        this.index = new AtomicInteger();

        admobViews = new ArrayList();
        mopubNatives = new ArrayList();
        facebookNatives = new ArrayList();
    }

    /**
     * Null entries are skipped, so a request that yielded no SDK object does not stop the others
     * from being released.
     */
    public final void destroy() {
        AdLog.Companion.info("destroy native");
        for (UnifiedNativeAdView unifiedNativeAdView : admobViews) {
            if (unifiedNativeAdView != null) {
                unifiedNativeAdView.destroy();
            }
        }
        for (MoPubNative mopubNative : mopubNatives) {
            if (mopubNative != null) {
                mopubNative.destroy();
            }
        }
        for (NativeAd facebookNativeAd : facebookNatives) {
            if (facebookNativeAd != null) {
                facebookNativeAd.destroy();
            }
        }
    }

    /**
     * Each call records a request with AdStats.onRequest, including the recursive retries, so one
     * user-level load can be counted several times.
     */
    public final void loadAd() {
        AdStats.Companion.onRequest(this.slotId);
        if (!AdStats.Companion.isNetworkAvailable(this.context)) {
            this.listener.onAdError("Network Error");
            AdLog.Companion.error("Network Error");
            AdStats.Companion.reportError(this.slotId, "native", "Network Error");
            return;
        }

        CherryConfig.AdConfig adConfig = CherrySdk.Companion.getInstance().findAdConfigById(this.slotId);
        if (adConfig == null) {
            AdLog.Companion.error("adConfig is null");
            this.listener.onAdError("adConfig is null");
            AdStats.Companion.reportError(this.slotId, "native", "adConfig is null");
            return;
        }
        // Cached counts are strings parsed with Integer.parseInt, so a non-numeric value would
        // throw NumberFormatException. This class writes them only once a count reaches its cap,
        // so null here means that network has not hit its cap.
        CountCacheStore cacheStore = CountCacheStore.Companion.getInstance(CherrySdk.Companion.shared());
        final String cacheAdmob = cacheStore.get("admob_count");
        final String cacheMopub = cacheStore.get("mopub_count");
        final String cacheFb = cacheStore.get("fb_count");
        AdLog.Companion.info("cache count cacheAdMob = " + cacheAdmob + ",cacheMoPub = " + cacheMopub + ",cacheFB = " + cacheFb + ",index = " + this.index);

        CherryConfig.FunConfig funConfig = CherrySdk.Companion.getInstance().getFunConfig();
        if (funConfig != null) {
            fbConfigCount = funConfig.getFbCount();
            adMobConfigCount = funConfig.getAdMobCount();
            moPubConfigCount = funConfig.getMoPubMobCount();
            AdLog.Companion.debug("config count fbConfigCount = " + this.fbConfigCount + ",adMobConfigCount = " + this.adMobConfigCount + ",moPubMobConfigCount = " + this.moPubConfigCount);
        }

        // The whole load is refused only if all three cached counts exist and each meets its cap.
        // With AdMob at 5/5 and Facebook at 3/3 but no MoPub entry, the code falls through and the
        // capped entries are skipped one at a time below.
        if (cacheAdmob != null && cacheMopub != null && cacheFb != null && Integer.parseInt(cacheAdmob) >= adMobConfigCount && Integer.parseInt(cacheMopub) >= moPubConfigCount && Integer.parseInt(cacheFb) >= fbConfigCount) {
            AdLog.Companion.error("Excessive number of requests a day");
            this.listener.onAdError("Excessive number of requests a day");
            AdStats.Companion.reportError(this.slotId, "native", "Excessive number of requests a day");
            return;
        }

        final ArrayList<CherryConfig.AdConfig.SequenceFlow> sequenceFlow = adConfig.getSequenceFlow();
        // This is how the waterfall ends. After the last entry fails, index equals the flow size
        // and the listener gets a single error.
        if (index.get() >= sequenceFlow.size()) {
            AdLog.Companion.error("index > sequenceFlow size,index = " + index.get() + ",flowSize = " + sequenceFlow.size());
            this.listener.onAdError("index > sequenceFlow size");
            AdStats.Companion.reportError(this.slotId, "native", "index > sequenceFlow size");
            return;
        }

        final CherryConfig.AdConfig.SequenceFlow flowEntry = sequenceFlow.get(index.get());
        final String adUnitId = flowEntry.getAdUnitAd();
        final String dspName = flowEntry.getDspName();
        if (layoutId == 0) {
            layoutId = R.layout.layout_native_ad_view;
        }
        // The same view ids are passed to every network loader, so any custom layout must define
        // all six.
        final NativeViewBuilder viewBuilder = new NativeViewBuilder(R.id.native_ad_icon, R.id.native_ad_title,
                R.id.native_ad_body, R.id.nad_choices_view, R.id.native_ad_media, R.id.native_ad_call_to_action);

        // dspName must exactly match an enum constant name such as "AdmobNative"; other spellings
        // reach the mismatch error at the end.
        if (AdStats.AdSourceType.AdmobNative.name().equals(dspName)) {
            // Admob
            if (cacheAdmob != null && Integer.parseInt(cacheAdmob) >= adMobConfigCount) {
                AdStats.Companion.reportError(this.slotId, "native", "cache count = " + Integer.parseInt(cacheAdmob) + ",configCount = " + adMobConfigCount);
                index.incrementAndGet();
                loadAd();
                return;
            }
            final AdmobAdLoaders.AdmobNativeLoader admobNativeRequest = new AdmobAdLoaders.AdmobNativeLoader(context, adUnitId, layoutId, viewBuilder, slotId, new AdmobAdLoaders.AdLoadCallback<CherryBase.BaseNativeAd>() {

                @Override
                public void onAdClicked() {
                    AdLog.Companion.info("native ad click");
                    listener.onAdClick();
                }

                @Override
                public void onAdClosed(){}

                @Override
                public void onAdLoaded(CherryBase.BaseNativeAd nativeAd) {
                    AdLog.Companion.info("native ad loaded,slotId = " + (nativeAd != null ? nativeAd.getSlotId() : null));
                    listener.onAdLoaded(new CherryAdBean.NativeAd(nativeAd));
                }

                @Override
                public void onAdFailed(String error, String slotId, String adType) {
                    AdLog.Companion.error("native ad error,msg = " + error + ",slotID = " + slotId);
                    AdStats.Companion.reportError(slotId, adType, error);
                    index.incrementAndGet();
                    loadAd();
                }
            });
            // The count below is bumped as soon as the request is issued, whatever its outcome, so
            // unfilled requests also count toward the cap.
            admobNativeRequest.loadAd();
            admobNativeView = admobNativeRequest.getUnifiedAdView();
            admobViews.add(admobNativeRequest.getUnifiedAdView());

            // Example with a cap of 3: counts 1 and 2 are not cached, but at 3 the value "3" is
            // stored with an expiry, so the next loadAd sees 3 >= 3 and skips AdMob.
            int adMobCount = AdStats.Companion.getCount("admob_count") + 1;
            AdStats.Companion.setCount("admob_count", adMobCount);
            AdLog.Companion.info("AdMobCount = " + adMobCount);

            // Once the cap is reached, each further request rewrites the cache entry with the new
            // count and a fresh expiry.
            if (adMobConfigCount <= adMobCount) {
                AdLog.Companion.info("save admob count");
                cacheStore.put("admob_count", "" + adMobCount, CountCacheStore.Companion.getExpiry());
            }
            return;
        }
        if (AdStats.AdSourceType.FacebookNative.name().equals(dspName)) {
            // Same cap skip as AdMob, keyed on "fb_count".
            if (cacheFb != null && Integer.parseInt(cacheFb) >= fbConfigCount) {
                AdStats.Companion.reportError(this.slotId, "native", "cache count = " + Integer.parseInt(cacheFb) + ",configCount = " + fbConfigCount);
                index.incrementAndGet();
                loadAd();
                return;
            }
            final FacebookAdLoaders.NativeLoader facebookNativeRequest = new FacebookAdLoaders.NativeLoader(context, adUnitId, layoutId, viewBuilder, slotId, new FacebookAdLoaders.LoadCallback<CherryBase.BaseNativeAd>() {
                @Override
                public void onClicked() {
                    AdLog.Companion.info("native ad click");
                    listener.onAdClick();
                }

                @Override
                public void onDismissed(){}

                @Override
                public void onLoaded(CherryBase.BaseNativeAd nativeAd) {
                    AdLog.Companion.info("native ad loaded,slotId = " + (nativeAd != null ? nativeAd.getSlotId() : null));
                    listener.onAdLoaded(new CherryAdBean.NativeAd(nativeAd));
                }

                @Override
                public void onError(String error, String slotId, String adType) {
                    AdLog.Companion.error("native ad error,msg = " + error + ",slotID = " + slotId);
                    AdStats.Companion.reportError(slotId, adType, error);
                    index.incrementAndGet();
                    loadAd();
                }
            });
            // The NativeAd is recorded right after load() so destroy() can release it even if the
            // request later fails.
            facebookNativeRequest.load();
            facebookNativeAd = facebookNativeRequest.getNativeAd();
            facebookNatives.add(facebookNativeRequest.getNativeAd());

            // Same counting rule as AdMob: the request counts when it is issued and is cached once
            // fbCount reaches fbConfigCount.
            int fbCount = AdStats.Companion.getCount("fb_count") + 1;
            AdStats.Companion.setCount("fb_count", fbCount);
            AdLog.Companion.info("FBCount = " + fbCount);
            if (fbConfigCount <= fbCount) {
                AdLog.Companion.info("save fb count");
                cacheStore.put("fb_count", "" + fbCount, CountCacheStore.Companion.getExpiry());
            }
            return;
        }
        if (AdStats.AdSourceType.MopubNative.name().equals(dspName)) {
            if (cacheMopub != null && Integer.parseInt(cacheMopub) >= moPubConfigCount) {
                AdStats.Companion.reportError(this.slotId, "native", "cache count = " + Integer.parseInt(cacheMopub) + ",configCount = " + moPubConfigCount);
                index.incrementAndGet();
                loadAd();
                return;
            }
            // If the MoPub SDK is not ready, it is initialised with the ad unit id and the request
            // is deferred to the init callback. The count below is still bumped at once, before
            // the request is actually sent.
            if (!MoPub.isSdkInitialized()) {
                // A null ad unit id becomes an empty string both for SDK init and for the request.
                SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adUnitId != null ? adUnitId : "");
                MoPub.initializeSdk(this.context, builder.build(), new SdkInitializationListener() {
                    @Override
                    public final void onInitializationFinished() {
                        requestMoPubAd(context, adUnitId == null ? "" : adUnitId, layoutId, viewBuilder, slotId);
                    }
                });
            } else {
                requestMoPubAd(context, adUnitId != null ? adUnitId : "", layoutId, viewBuilder, slotId);
            }

            int moPubCount = AdStats.Companion.getCount("mopub_count") + 1;
            AdStats.Companion.setCount("mopub_count", moPubCount);
            AdLog.Companion.info("MoPubCount = " + moPubCount);
            if (moPubConfigCount <= moPubCount) {
                AdLog.Companion.info("save mopub count");
                cacheStore.put("mopub_count", "" + moPubCount, CountCacheStore.Companion.getExpiry());
            }
            return;
        }

        // An unknown dspName ends the load with an error rather than advancing to the next flow
        // entry.
        AdLog.Companion.error("dspName not match ,dspName = " + dspName);
        this.listener.onAdError("dspName not match ,dspName = " + dspName);
        AdStats.Companion.reportError(this.slotId, "native", "dspName not match ,dspName = " + dspName);

    }

    /**
     * Receives the already resolved layoutId, never 0. Its parameters shadow the fields of the
     * same names, and failures continue the waterfall just like the other networks.
     */
    private final void requestMoPubAd(final Context context, final String adUnitId, int layoutId, NativeViewBuilder viewBuilder, final String slotId) {
        MoPubAdLoaders.NativeAdRequest mopubNativeRequest = new MoPubAdLoaders.NativeAdRequest(context, adUnitId, layoutId, viewBuilder, slotId, new MoPubAdLoaders.RequestListener<CherryBase.BaseNativeAd>() {
            @Override
            public void onAdClicked() {
                AdLog.Companion.info("native ad click");
                listener.onAdClick();
            }

            @Override
            public void onAdClosed(){}

            @Override
            public void onAdLoaded(CherryBase.BaseNativeAd nativeAd) {
                AdLog.Companion.info("native ad loaded,slotId = " + (nativeAd != null ? nativeAd.getSlotId() : null));
                listener.onAdLoaded(new CherryAdBean.NativeAd(nativeAd));
            }

            @Override
            public void onAdFailed(String error, String slotId, String adType) {
                AdLog.Companion.error("native ad error,msg = " + error + ",slotID = " + slotId);
                AdStats.Companion.reportError(slotId, adType, error);
                index.incrementAndGet();
                // The retry runs on whatever thread MoPub delivers the failure on, which is why
                // index is an AtomicInteger shared with the other callbacks.
                loadAd();
            }
        });
        mopubNativeRequest.loadAd();
        mopubNativeAd = mopubNativeRequest.getMoPubNative();
        // The MoPubNative is recorded so destroy() can release it, including for requests that
        // later failed.
        mopubNatives.add(mopubNativeRequest.getMoPubNative());
    }

    public final Context getContext() {
        return context;
    }

    public final String getSlotId() {
        return slotId;
    }

    /**
     * Returns 0 until the first loadAd, and the resolved default layout id after that if none was
     * given.
     */
    public final int getLayoutId() {
        return layoutId;
    }

    public final CherryListener.NativeLoadListener getListener() {
        return listener;
    }
}
