// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A load with an ad unit id succeeds; show() of a loaded ad shows it and then reports it closed.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The ad unit id may be set only once on an InterstitialAd.
     */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Closed is reported at once here; AdMob reports it when the user dismisses the ad.
            adListener.onAdClosed();
        }
    }
}
