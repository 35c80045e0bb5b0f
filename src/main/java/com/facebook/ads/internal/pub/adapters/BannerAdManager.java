/*
 * Loads one banner for a slot by walking the slot's configured sequence flow, trying one entry per
 * call of loadNextAd. Each entry names an AdMob, Facebook or MoPub source. An entry is skipped
 * when that source's cached request count has reached its cap from the fun config, and a failure
 * reported by any loader advances the shared index and calls loadNextAd again, so failures fall
 * through to the next entry. Per-source counts are kept in AdStats and written to CountCacheStore,
 * with an expiry, once they reach the cap. Every view created is kept in a list so destroy can
 * release all of them.
 */
package com.facebook.ads.internal.pub.adapters;

import android.content.Context;

import com.facebook.ads.sepcial.common.CherryAdBean;
import com.facebook.ads.sepcial.common.CherryBase;
import com.facebook.ads.sepcial.common.CherryConfig;
import com.facebook.ads.sepcial.common.CherryListener;
import com.facebook.ads.sepcial.common.CherrySdk;
import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads banner ads by walking the configured sequence flow of AdMob, Facebook and MoPub sources.
 */
public class BannerAdManager {

    /**
     * Receives the loaded banner, clicks and every error; the loader callbacks reach it through
     * getListener.
     */
    private final CherryListener.BannerAdListener listener;

    private final Context context;

    private final String slotId;

    /**
     * Position in the sequence flow to try next. Nothing here sets it back; it only goes up, by
     * one for each skipped entry or failed load, and each loadNextAd reads it again.
     */
    private AtomicInteger index;

    /**
     * Holds the most recent view per source; the lists below hold every view for destroy.
     */
    private AdView admobBanner;

    private MoPubView mopubBanner;

    private com.facebook.ads.AdView fbBanner;

    /**
     * Per-source caps copied from the fun config on each loadNextAd. They stay 0 until a fun
     * config is found, and with a cap of 0 any cached count, even "0", counts as having reached
     * the cap.
     */
    private int fbCount, admobCount, mopubCount;

    /**
     * Each view is appended when its loader is created, whether or not it ends up loading, so
     * destroy can reach it.
     */
    private final ArrayList<AdView> admobBanners;

    private final ArrayList<MoPubView> mopubBanners;

    private final ArrayList<com.facebook.ads.AdView> fbBanners;

    /**
     * Starts at index 0 with empty view lists; nothing is requested until loadNextAd is called.
     */
    public BannerAdManager(Context context, String slotId, CherryListener.BannerAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
        this.index = new AtomicInteger();
        this.admobBanners = new ArrayList();
        this.mopubBanners = new ArrayList();
        this.fbBanners = new ArrayList();

    }

    /**
     * Starts a MoPub banner load and records its view for destroy. A failure advances index and
     * continues the chain through loadNextAd, the same as the other sources. Success and clicks go
     * straight to the listener, and close events are ignored.
     */
    private final void loadMoPubBanner(final Context context, final String adUnit, final String slotId) {
        MoPubAdLoaders.BannerLoader moPubBannerLoader = new MoPubAdLoaders.BannerLoader(context, adUnit, slotId, new MoPubAdLoaders.RequestListener<CherryBase.BaseBannerAd>() {
            @Override
            public void onAdFailed(String error, String slotId, String adType) {
                AdLog.Companion.error("banner ad error,msg = " + error + ",slotID = " + slotId);
                AdStats.Companion.reportError(slotId, adType, error);
                BannerAdManager.this.index.incrementAndGet();
                loadNextAd();
            }

            @Override
            public void onAdLoaded(final CherryBase.BaseBannerAd baseBannerAd) {
                AdLog.Companion.info("banner ad loaded,slotId = " + (baseBannerAd != null ? baseBannerAd.getSlotId() : null));
                getListener().onAdLoaded(new CherryAdBean.BannerAd(baseBannerAd));
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
                AdLog.Companion.info("banner ad click");
                getListener().onAdClick();
            }
        });
        moPubBannerLoader.load();
        this.mopubBanner = moPubBannerLoader.getAdView();
        this.mopubBanners.add(moPubBannerLoader.getAdView());
    }


    /**
     * Destroys every view in all three lists and skips null entries; the lists themselves keep
     * their items.
     */
    public final void destroy() {
        AdLog.Companion.info("destroy banner");
        for (AdView admobView : this.admobBanners) {
            if (admobView != null) {
                admobView.destroy();
            }
        }

        for (MoPubView mopubView : this.mopubBanners) {
            if (mopubView != null) {
                mopubView.destroy();
            }
        }

        for (com.facebook.ads.AdView fbView : this.fbBanners) {
            if (fbView != null) {
                fbView.destroy();
            }
        }

    }

    /**
     * Tries the flow entry at index. Each skip or failure moves index on and calls back into this
     * method, so one outside call can walk the whole flow. It ends at a started load, a reported
     * error, or the end of the flow.
     */
    public final void loadNextAd() {
        // Each attempt is reported as a request, including the recursive ones after a skip or a
        // failure.
        AdStats.Companion.onRequest(this.slotId);
        if (!AdStats.Companion.isNetworkAvailable(this.context)) {
            this.listener.onAdError("Network Error");
            AdLog.Companion.error("Network Error");
            AdStats.Companion.reportError(this.slotId, "banner", "Network Error");
        } else {
            // Without a config for this slot there is no sequence flow to walk, so the chain stops
            // here.
            CherryConfig.AdConfig adConfig = CherrySdk.Companion.getInstance().findAdConfigById(this.slotId);
            if (adConfig == null) {
                AdLog.Companion.error("adConfig is null");
                this.listener.onAdError("adConfig is null");
                AdStats.Companion.reportError(this.slotId, "banner", "adConfig is null");
            } else {
                // Cached counts come back as strings, or null when nothing is stored for that
                // source; a null is treated as being under the cap.
                CountCacheStore countCacheStore = CountCacheStore.Companion.getInstance(CherrySdk.Companion.shared());
                final String cacheAdmob = countCacheStore.get("admob_count");
                String cacheMopub = countCacheStore.get("mopub_count");
                String cacheFb = countCacheStore.get("fb_count");
                AdLog.Companion.info("cache count cacheAdMob = " + cacheAdmob + ",cacheMoPub = " + cacheMopub + ",cacheFB = " + cacheFb + " ,index = " + this.index);
                CherryConfig.FunConfig funConfig = CherrySdk.Companion.getInstance().getFunConfig();
                // When funConfig is null the caps keep their earlier values (0 before any config
                // was seen) instead of being reset.
                if (funConfig != null) {
                    this.fbCount = funConfig.getFbCount();
                    this.admobCount = funConfig.getAdMobCount();
                    this.mopubCount = funConfig.getMoPubMobCount();
                    AdLog.Companion.debug("config count facebookConfigCount = " + this.fbCount + ",adMobConfigCount = " + this.admobCount + ",moPubConfigCount = " + this.mopubCount);
                }

                // The chain proceeds while at least one source is still under its cap. Example:
                // caps fb 2, admob 3, mopub 1 with cached "2", "3", "1" means every source is at
                // its cap and the request is refused. A cached admob value of "2" instead lets the
                // flow be walked.
                if (cacheAdmob == null || cacheMopub == null || cacheFb == null || Integer.parseInt(cacheMopub) < this.mopubCount || Integer.parseInt(cacheAdmob) < this.admobCount || Integer.parseInt(cacheFb) < this.fbCount) {
                    ArrayList<CherryConfig.AdConfig.SequenceFlow> flow = adConfig.getSequenceFlow();
                    // Reached once every entry up to the end of the flow has been skipped or has
                    // failed. Example: with a two-entry flow where both entries fail, index
                    // becomes 2 and the listener gets this error.
                    if (this.index.get() >= flow.size()) {
                        AdLog.Companion.error("index > sequenceFlow size,index = " + this.index.get() + ",flowSize = " + flow.size());
                        this.listener.onAdError("index > sequenceFlow size");
                        AdStats.Companion.reportError(this.slotId, "banner", "index > sequenceFlow size");
                    } else {
                        CherryConfig.AdConfig.SequenceFlow sequenceFlow = flow.get(this.index.get());
                        String adUnitId = sequenceFlow.getAdUnitAd();
                        String dspName = sequenceFlow.getDspName();
                        int count;
                        // dspName must equal the enum constant name exactly; any other value falls
                        // to the final else.
                        if (AdStats.AdSourceType.AdmobBanner.name().equals(dspName)) {
                            // This source is at its cap, so its entry is passed over, but later
                            // entries for other sources can still load. Example: admob cap 2,
                            // cached "2", flow [AdmobBanner, FacebookBanner]: index goes 0 to 1
                            // and the Facebook entry is tried.
                            if (cacheAdmob != null && Integer.parseInt(cacheAdmob) >= this.admobCount) {
                                AdStats.Companion.reportError(this.slotId, AdStats.AdSourceType.AdmobBanner.name(), "cache count = " + Integer.parseInt(cacheAdmob) + ",configCount = " + this.admobCount);
                                this.index.incrementAndGet();
                                this.loadNextAd();
                            } else {
                                // A failure advances index and retries loadNextAd, which gives
                                // fallback to the next flow entry. Loads and clicks are passed to
                                // the listener.
                                AdmobAdLoaders.AdmobBannerLoader admobBannerLoader = new AdmobAdLoaders.AdmobBannerLoader(this.context, adUnitId, this.slotId, new AdmobAdLoaders.AdLoadCallback<CherryBase.BaseBannerAd>() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdFailed(String error, String slotId, String adType) {
                                        AdLog.Companion.error("banner ad error,msg = " + error + ",slotID = " + slotId);
                                        AdStats.Companion.reportError(slotId, adType, error);
                                        BannerAdManager.this.index.incrementAndGet();
                                        BannerAdManager.this.loadNextAd();
                                    }

                                    @Override
                                    public void onAdLoaded(CherryBase.BaseBannerAd baseBannerAd) {
                                        AdLog.Companion.info("banner ad loaded,slotId = " + (baseBannerAd != null ? baseBannerAd.getSlotId() : null));
                                        BannerAdManager.this.getListener().onAdLoaded(new CherryAdBean.BannerAd(baseBannerAd));
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        AdLog.Companion.info("banner ad click");
                                        BannerAdManager.this.getListener().onAdClick();
                                    }
                                });
                                admobBannerLoader.loadAd();
                                // The view is read from the loader only after loadAd has been
                                // called, and it is kept even if the load later fails.
                                this.admobBanner = admobBannerLoader.getAdView();
                                this.admobBanners.add(admobBannerLoader.getAdView());
                                // The running count comes from AdStats. It is written to the
                                // cache only once it reaches the cap. Example: with a cap of 3,
                                // requests 1 and 2 save nothing, and request 3 saves "3", which
                                // blocks later admob entries.
                                count = AdStats.Companion.getCount("admob_count") + 1;
                                AdStats.Companion.setCount("admob_count", count);
                                AdLog.Companion.info("AdMobCount = " + count);
                                if (this.admobCount <= count) {
                                    AdLog.Companion.info("save admob count");
                                    countCacheStore.put("admob_count", "" + count, CountCacheStore.Companion.getExpiry());
                                }
                            }
                        } else if (AdStats.AdSourceType.FacebookBanner.name().equals(dspName)) {
                            // Same cap check as for AdMob, using the Facebook cached count and
                            // cap.
                            if (cacheFb != null && Integer.parseInt(cacheFb) >= this.fbCount) {
                                AdStats.Companion.reportError(this.slotId, AdStats.AdSourceType.FacebookBanner.name(), "cache count = " + Integer.parseInt(cacheFb) + ",configCount = " + this.fbCount);
                                this.index.incrementAndGet();
                                this.loadNextAd();
                            } else {
                                FacebookAdLoaders.BannerLoader bannerLoader = new FacebookAdLoaders.BannerLoader(this.context, adUnitId, this.slotId, new FacebookAdLoaders.LoadCallback<CherryBase.BaseBannerAd>() {
                                    @Override
                                    public void onDismissed() {
                                    }

                                    @Override
                                    public void onClicked() {
                                        AdLog.Companion.info("banner ad click");
                                        BannerAdManager.this.getListener().onAdClick();
                                    }

                                    @Override
                                    public void onError(String error, String slotId, String adType) {
                                        AdLog.Companion.error("banner ad error,msg = " + error + ",slotID = " + slotId);
                                        AdStats.Companion.reportError(slotId, adType, error);
                                        BannerAdManager.this.index.incrementAndGet();
                                        BannerAdManager.this.loadNextAd();
                                    }

                                    @Override
                                    public void onLoaded(CherryBase.BaseBannerAd baseBannerAd) {
                                        AdLog.Companion.info("banner ad loaded,slotId = " + (baseBannerAd != null ? baseBannerAd.getSlotId() : null));
                                        BannerAdManager.this.getListener().onAdLoaded(new CherryAdBean.BannerAd(baseBannerAd));
                                    }
                                });
                                bannerLoader.load();
                                this.fbBanner = bannerLoader.getAdView();
                                this.fbBanners.add(bannerLoader.getAdView());
                                // The count goes up when the request is made, not when a banner
                                // arrives, so failed loads also use up the daily allowance.
                                count = AdStats.Companion.getCount("fb_count") + 1;
                                AdStats.Companion.setCount("fb_count", count);
                                AdLog.Companion.info("FBCount = " + count);
                                if (this.fbCount <= count) {
                                    AdLog.Companion.info("save fb count");
                                    countCacheStore.put("fb_count", "" + count, CountCacheStore.Companion.getExpiry());
                                }
                            }
                        } else if (AdStats.AdSourceType.MoPubBanner.name().equals(dspName)) {
                            // Same cap check, using the MoPub cached count and cap.
                            if (cacheMopub != null && Integer.parseInt(cacheMopub) >= this.mopubCount) {
                                AdStats.Companion.reportError(this.slotId, AdStats.AdSourceType.MoPubBanner.name(), "cache count = " + Integer.parseInt(cacheMopub) + ",configCount = " + this.mopubCount);
                                this.index.incrementAndGet();
                                this.loadNextAd();
                            } else {
                                // The MoPub SDK is initialized first when needed, using this
                                // entry's ad unit (or an empty string when it is null). The banner
                                // load then runs from the initialization callback.
                                if (!MoPub.isSdkInitialized()) {
                                    SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(adUnitId != null ? adUnitId : "");
                                    MoPub.initializeSdk(this.context, sdkConfiguration.build(), new SdkInitializationListener() {
                                        @Override
                                        public final void onInitializationFinished() {
                                            BannerAdManager.this.loadMoPubBanner(BannerAdManager.this.getContext(), adUnitId, BannerAdManager.this.getSlotId());
                                        }
                                    });
                                } else {
                                    this.loadMoPubBanner(this.context, adUnitId, this.slotId);
                                }

                                // This runs at once, before any deferred initialization finishes,
                                // so the request is counted even though the load may start later.
                                count = AdStats.Companion.getCount("mopub_count") + 1;
                                AdStats.Companion.setCount("mopub_count", count);
                                AdLog.Companion.info("MoPubCount = " + count);
                                if (this.mopubCount <= count) {
                                    AdLog.Companion.info("save mopub count");
                                    countCacheStore.put("mopub_count", "" + count, CountCacheStore.Companion.getExpiry());
                                }
                            }
                        } else {
                            // An unknown source name ends the chain: the error is reported and
                            // index is not advanced.
                            AdLog.Companion.error("dspName not match ,dspName = " + dspName);
                            this.listener.onAdError("dspName not match ,dspName = " + dspName);
                            AdStats.Companion.reportError(this.slotId, "banner", "dspName not match ,dspName = " + dspName);
                        }

                    }
                } else {
                    // Every source has already reached its configured request count.
                    AdLog.Companion.error("Excessive number of requests a day");
                    this.listener.onAdError("Excessive number of requests a day");
                }
            }
        }
    }


    /**
     * Read by the MoPub initialization callback to start the deferred load.
     */
    public final Context getContext() {
        return this.context;
    }

    public final String getSlotId() {
        return this.slotId;
    }

    public final CherryListener.BannerAdListener getListener() {
        return this.listener;
    }
}
