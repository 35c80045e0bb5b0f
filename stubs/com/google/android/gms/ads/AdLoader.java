// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

/**
 * Loads one unified native ad whose texts name the ad unit and whose icon and image are plain
 * colours. isLoading() is false by the time the ad is handed over.
 */
public final class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener == null ? new AdListener() { } : builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Unlike AdMob, which fetches the ad over the network and answers later, this answers at once
     * on the calling thread with the same made-up ad each time.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        if (adUnitId == null || adUnitId.isEmpty()) {
            loading = false;
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        UnifiedNativeAd ad = new UnifiedNativeAd("AdMob " + adUnitId, "Native ad of unit " + adUnitId, "Open",
                image(0xFF2E7D32), Collections.singletonList(image(0xFFA5D6A7)), adListener);
        loading = false;
        nativeListener.onUnifiedNativeAdLoaded(ad);
    }

    private static NativeAd.Image image(int color) {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(color);
            }
        };
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, whereas AdMob applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
