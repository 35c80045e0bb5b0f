// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Shows a native ad's main image once the ad is registered with it.
 */
public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
