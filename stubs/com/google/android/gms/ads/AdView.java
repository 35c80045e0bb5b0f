// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. A load with an ad unit id shows a plain placeholder naming that unit and reports
 * onAdLoaded; without one it reports onAdFailedToLoad. A click on the loaded banner reports
 * onAdLeftApplication.
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * The size may be set only once on an AdView.
     */
    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    /**
     * The ad unit id may be set only once on an AdView.
     */
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id is reported to the listener here, whereas AdMob's loadAd throws when
     * the id or size is unset.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("AdMob banner " + adUnitId);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFB9F6CA);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, adSize == null ? LayoutParams.WRAP_CONTENT : adSize.height));
        setOnClickListener(v -> adListener.onAdLeftApplication());
        adListener.onAdLoaded();
    }

    /**
     * Ends the banner: its placeholder goes and clicks are no longer reported.
     */
    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }
}
