// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.common.MoPub;

/**
 * A banner view. Once the SDK is initialised, a load with an ad unit id shows a plain placeholder
 * naming it and reports onBannerLoaded; otherwise it reports onBannerFailed. A click on the loaded
 * banner reports onBannerClicked.
 */
public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The result is reported within loadAd here, whereas MoPub loads over the network and reports
     * later.
     */
    public void loadAd() {
        if (!MoPub.isSdkInitialized()) {
            listener.onBannerFailed(this, MoPubErrorCode.NETWORK_INVALID_STATE);
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            return;
        }
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("MoPub banner " + adUnitId);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFFFE0B2);
        addView(label);
        setOnClickListener(v -> listener.onBannerClicked(this));
        listener.onBannerLoaded(this);
    }

    /**
     * Ends the banner: its placeholder goes and clicks are no longer reported.
     */
    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
