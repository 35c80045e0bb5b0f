// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.mobileads;

import android.app.Activity;

/**
 * load() readies the ad when it has an ad unit id; show() uses it up; destroy() ends it.
 */
public class MoPubInterstitial {
    private final String adUnitId;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        // Readied at once here; MoPub loads asynchronously.
        ready = !destroyed && adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        boolean shown = ready;
        ready = false;
        return shown;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
