// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * The AdChoices mark of a native ad: a small plain grey square.
 */
public class AdChoicesView extends ImageView {
    /**
     * This stub ignores the ad and expandable, unlike the SDK, which builds the mark from the ad.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setImageDrawable(new ColorDrawable(0xFF757575));
    }
}
