// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import android.content.Context;

/**
 * A load with a placement id succeeds; show() of a loaded ad reports it displayed and then
 * dismissed. After destroy() it neither loads nor shows.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports before loadAd() returns; the SDK calls back later, after a network request.
     */
    public void loadAd() {
        if (destroyed || placementId == null || placementId.isEmpty()) {
            adListener.onError(this, new AdError(1002, destroyed ? "Ad was destroyed" : "No placement id given"));
            return;
        }
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public void show() {
        if (loaded && !destroyed) {
            loaded = false;
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
