// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * A loaded native ad. Clicks on the views registered with its UnifiedNativeAdView reach the
 * AdListener of the AdLoader that made it.
 */
public class UnifiedNativeAd extends NativeAd {
    private final String advertiser;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final List<Image> images;
    final AdListener adListener;

    public UnifiedNativeAd(String advertiser, String body, String callToAction, Image icon, List<Image> images, AdListener adListener) {
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.adListener = adListener;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
