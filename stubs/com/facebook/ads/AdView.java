// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. A load with a placement id shows a plain placeholder naming it and reports
 * onAdLoaded; without one it reports onError. A click on the loaded banner reports onAdClicked.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports before loadAd() returns; the SDK calls back later, after a network request.
     */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            adListener.onError(this, new AdError(1002, "No placement id given"));
            return;
        }
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Facebook banner " + placementId);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFBBDEFB);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, adSize.height));
        setOnClickListener(v -> adListener.onAdClicked(this));
        adListener.onAdLoaded(this);
    }

    /**
     * Ends the banner: its placeholder goes and clicks are no longer reported.
     */
    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }
}
