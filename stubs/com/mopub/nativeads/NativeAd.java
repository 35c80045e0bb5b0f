// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded native ad whose texts name its ad unit. A click on a view given to prepare() reports
 * onClick, until clear() or destroy().
 */
public class NativeAd {
    final String title;
    final String text;
    final String callToAction;
    private final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener eventListener;
    private View preparedView;

    NativeAd(String adUnitId, MoPubStaticNativeAdRenderer renderer) {
        this.title = "MoPub " + adUnitId;
        this.text = "Native ad of unit " + adUnitId;
        this.callToAction = "Install";
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view, this);
    }

    /**
     * Only clicks are reported here; MoPub also reports onImpression once the prepared view is
     * shown.
     */
    public void prepare(View view) {
        clear(preparedView);
        preparedView = view;
        view.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onClick(v);
            }
        });
    }

    public void clear(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    public void destroy() {
        clear(preparedView);
        preparedView = null;
        eventListener = null;
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
