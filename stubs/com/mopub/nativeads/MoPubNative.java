// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.MoPub;

/**
 * Requests native ads for an ad unit: once the SDK is initialised and a renderer registered, a
 * request with an ad unit id reports onNativeLoad, otherwise onNativeFail. After destroy() nothing
 * more is reported.
 */
public class MoPubNative {
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Reported within makeRequest here; MoPub requests over the network and reports later.
     */
    public void makeRequest() {
        if (listener == null) {
            return;
        }
        if (!MoPub.isSdkInitialized() || renderer == null) {
            listener.onNativeFail(NativeErrorCode.NETWORK_INVALID_STATE);
        } else if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onNativeFail(NativeErrorCode.INVALID_REQUEST_URL);
        } else {
            listener.onNativeLoad(new NativeAd(adUnitId, renderer));
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
