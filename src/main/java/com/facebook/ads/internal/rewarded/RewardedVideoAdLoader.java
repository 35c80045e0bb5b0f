/*
 * Drives a rewarded video ad through one loader object at a time and forwards its events to a
 * single extended listener built in the constructor. loadAd releases any previous loader, builds a
 * load config from data, attaches a callback adapter and starts the request. That adapter's
 * success callback copies values into data and sets adReady, and its error callback releases the
 * loader. showAd, setReward, getPlaybackPosition and isExpired act on the current loader, so the
 * expected order is loadAd, wait for onAdLoaded, then showAd.
 */
package com.facebook.ads.internal.rewarded;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.s;
import com.facebook.ads.internal.b.h;
import com.facebook.ads.internal.rewarded.j;
import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * Holds at most one loader at a time for a rewarded video. adReady is true only between a
 * successful load callback and the next showAd, loadAd or release of the loader.
 */
public class RewardedVideoAdLoader implements com.facebook.ads.internal.c.c {

    private static final String TAG = "e";
    /**
     * Built from the placement id, the caller's listener, this object and data; every callback
     * from the loader is routed through it.
     */
    final S2SRewardedVideoAdExtendedListener listener;
    final j data;
    boolean adReady = false;
    private h loader;

    public RewardedVideoAdLoader(j data, com.facebook.ads.internal.c.a.c adListener, String placementId) {
        this.data = data;
        listener = new com.facebook.ads.internal.c.a.d(placementId, adListener, this, data);
    }

    /**
     * Does nothing when there is no loader. It swaps in an empty callback adapter first, so later
     * callbacks from the old loader no longer reach this listener. It then drops the reference and
     * clears adReady, so isExpired reports true and isAdLoaded false afterwards.
     */
    private void releaseLoader(boolean cancel) {
        if (this.loader != null) {
            this.loader.a(new com.facebook.ads.internal.adapters.a_2() {
            });
            this.loader.a(cancel);
            this.loader = null;
            adReady = false;
        }
    }

    /**
     * Releases the current loader with the cancel flag set, which clears adReady.
     */
    @Override
    public void a() {
        releaseLoader(true);
    }

    /**
     * The reward is always stored in data.e so that the next successful load applies it. It is
     * passed to the loader at once only when an ad is ready; adReady is true only while a loader
     * is held, so loader is not null here.
     */
    public void setReward(RewardData rewardData) {
        data.e = rewardData;

        if(adReady) {
            loader.a(rewardData);
        }
    }

    public void loadAd(String placementId, boolean isAdFromPreload) {
        try {
            // A held loader with adReady false means an earlier request has not finished. That
            // request is still dropped below, and the new load goes ahead.
            if (!adReady && this.loader != null) {
                Log.w(TAG, "An ad load is already in progress. You should wait for adLoaded() to be called");
            }

            releaseLoader(false);
            // Covers the case where no loader was held, where releaseLoader leaves adReady
            // untouched.
            adReady = false;

            com.facebook.ads.internal.b.a_2 loadAdConfig = new com.facebook.ads.internal.b.a_2(data.b,
                    com.facebook.ads.internal.protocol.e.REWARDED_VIDEO,
                    AdPlacementType.REWARDED_VIDEO,
                    com.facebook.ads.internal.protocol.d.INTERSTITIAL,
                    1
            );

            loadAdConfig.a(isAdFromPreload);
            loadAdConfig.a(data.d);

            loader = new h(data.a, loadAdConfig);
            // A new adapter is attached to each loader, so callbacks from a released loader, whose
            // adapter was replaced, no longer reach listener.
            loader.a(new com.facebook.ads.internal.adapters.a_2() {

                @Override
                public void a() {
                    listener.onAdClicked(data.a());
                }

                @Override
                public void a(AdAdapter ad) {
                    s rewardedVideoAdAdapter = (s) ad;

                    // Applies a reward that was set before the load finished.
                    if (data.e != null) {
                        rewardedVideoAdAdapter.a(data.e);
                    }

                    data.h = rewardedVideoAdAdapter.a();
                    // Set before onAdLoaded so that a listener calling showAd from that callback
                    // finds the ad ready.
                    adReady = true;

                    listener.onAdLoaded(data.a());
                }

                @Override
                public void a(com.facebook.ads.internal.protocol.a_2 error) {
                    // Drops the failed loader first, so isExpired reports true and isAdLoaded
                    // false when the listener sees the error.
                    releaseLoader(true);

                    listener.onError(data.a(), AdError.getAdErrorFromWrapper(error));
                }

                @Override
                public void b() {
                    listener.onLoggingImpression(data.a());
                }

                @Override
                public void g() {
                    listener.onRewardedVideoCompleted();
                }

                @Override
                public void h() {
                    listener.onRewardedVideoClosed();
                }

                @Override
                public void i() {
                    listener.onRewardServerFailed();
                }

                @Override
                public void j() {
                    listener.onRewardServerSuccess();
                }

                @Override
                public void k() {
                    listener.onRewardedVideoActivityDestroyed();
                }
            });

            this.loader.b(placementId);
        } catch (Exception e) {
            Log.e(TAG, "Error loading rewarded video ad", e);

            com.facebook.ads.internal.w.h.a_2.b(data.a,
                    "api",
                    com.facebook.ads.internal.w.h.b.i,
                    e);

            listener.onError(data.a(), AdError.internalError(2004));
        }
    }

    /**
     * Each successful load allows one show. After showAd returns true, another call fails with the
     * show-before-load error until loadAd succeeds again. The display time is handed to the loader
     * before it is started.
     */
    public boolean showAd(int displayTime) {
        if(!adReady) {
            listener.onError(data.a(), AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
            return false;
        }

        if (loader != null) {
            loader.h.a(displayTime);
            loader.e();

            adReady = false;
            return true;
        } else {
            adReady = false;
            return false;
        }
    }

    /**
     * Returns -1 when no loader is held; otherwise it returns the value the loader reports.
     */
    public long getPlaybackPosition() {
        long playbackPosition = -1;

        if (this.loader != null) {
            playbackPosition = this.loader.h();
        }

        return playbackPosition;
    }

    /**
     * Reports expired when no loader is held, for example after an error or a release, or when the
     * loader itself says so.
     */
    public boolean isExpired() {
        return this.loader == null || this.loader.g();
    }

    public boolean isAdLoaded() {
        return adReady;
    }
}
