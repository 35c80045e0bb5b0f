// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a native ad's views. setNativeAd registers the asset views set so far: a click on one of
 * them reports onAdLeftApplication, until destroy().
 */
public class UnifiedNativeAdView extends FrameLayout {
    private final Map<String, View> assetViews = new HashMap<>();
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        for (View view : assetViews.values()) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (nativeAd == this.nativeAd && !nativeAd.destroyed) {
                        nativeAd.adListener.onAdLeftApplication();
                    }
                });
            }
        }
    }

    public void setIconView(View view) {
        assetViews.put("icon", view);
    }

    public void setHeadlineView(View view) {
        assetViews.put("headline", view);
    }

    public void setBodyView(View view) {
        assetViews.put("body", view);
    }

    public void setCallToActionView(View view) {
        assetViews.put("callToAction", view);
    }

    /**
     * Ends the ad: its views go and clicks are no longer reported.
     */
    public void destroy() {
        nativeAd = null;
        removeAllViews();
    }
}
