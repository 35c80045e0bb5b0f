// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.w.h;

import android.content.Context;
import android.util.Log;

/**
 * Reports an exception caught in the SDK under a source and a category (b's constants).
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(Context context, String source, int category, Exception e) {
        Log.e("AdSdk", source + " error, category " + category, e);
    }
}
