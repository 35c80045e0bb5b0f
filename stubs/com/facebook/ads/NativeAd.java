// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad whose texts name its placement. Registering views shows its icon and image and
 * makes the clickable views report onAdClicked, until unregisterView() or destroy().
 */
public class NativeAd implements Ad {
    private final String placementId;
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub calls back at once, with no request, unlike the Audience Network SDK, which loads
     * from its servers and calls back later.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            adListener.onError(this, new AdError(1002, "No placement id given"));
            return;
        }
        adListener.onAdLoaded(this);
    }

    /**
     * The fixed texts built from the placement id belong to this stub; in the SDK, these texts
     * come from the served ad.
     */
    public String getAdvertiserName() {
        return "Facebook " + placementId;
    }

    public String getAdBodyText() {
        return "Native ad of placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdChoicesLinkUrl() {
        return "https://example.com/adchoices?placement=" + placementId;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        unregisterView();
        if (iconView != null) {
            iconView.setImageDrawable(new ColorDrawable(0xFF1565C0));
        }
        ImageView image = new ImageView(mediaView.getContext());
        image.setImageDrawable(new ColorDrawable(0xFF90CAF9));
        mediaView.removeAllViews();
        mediaView.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View clickable : clickableViews) {
            if (clickable != null) {
                clickable.setOnClickListener(v -> adListener.onAdClicked(this));
                registeredViews.add(clickable);
            }
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public void destroy() {
        unregisterView();
    }
}
