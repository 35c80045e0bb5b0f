// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.c.a;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;
import com.facebook.ads.internal.rewarded.j;

/**
 * Forwards each rewarded video callback to the app's listener.
 */
public class d implements S2SRewardedVideoAdExtendedListener {
    private final c listener;

    public d(String placementId, c listener, com.facebook.ads.internal.c.c ad, j data) {
        this.listener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        listener.onError(ad, adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        listener.onAdLoaded(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        listener.onLoggingImpression(ad);
    }

    @Override
    public void onRewardedVideoCompleted() {
        listener.onRewardedVideoCompleted();
    }

    @Override
    public void onRewardedVideoClosed() {
        listener.onRewardedVideoClosed();
    }

    @Override
    public void onRewardServerFailed() {
        listener.onRewardServerFailed();
    }

    @Override
    public void onRewardServerSuccess() {
        listener.onRewardServerSuccess();
    }

    @Override
    public void onRewardedVideoActivityDestroyed() {
        listener.onRewardedVideoActivityDestroyed();
    }
}
