// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads;

/**
 * The AdMob ad callbacks; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
