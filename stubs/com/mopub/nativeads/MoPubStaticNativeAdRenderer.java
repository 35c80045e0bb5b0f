// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Inflates the ViewBinder's layout and fills the bound views with a native ad's texts and plain
 * colour images.
 */
public class MoPubStaticNativeAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    void renderAdView(View view, NativeAd ad) {
        setText(view, viewBinder.titleId, ad.title);
        setText(view, viewBinder.textId, ad.text);
        setText(view, viewBinder.callToActionId, ad.callToAction);
        // Both icons get a fixed plain colour here, unlike MoPub's renderer, which shows the
        // images named by the ad's data.
        setImage(view, viewBinder.iconImageId, 0xFFE65100);
        setImage(view, viewBinder.privacyInformationIconImageId, 0xFF757575);
    }

    private static void setText(View view, int id, String text) {
        View target = view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }

    private static void setImage(View view, int id, int color) {
        View target = view.findViewById(id);
        if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(new ColorDrawable(color));
        }
    }
}
