// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.common;

import android.content.Context;

/**
 * The SDK is uninitialised until initializeSdk, which then reports onInitializationFinished.
 * Banners and natives refuse to load before that.
 */
public final class MoPub {
    private static boolean initialized;

    private MoPub() {
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // Finishes at once here; MoPub initialises asynchronously.
        initialized = true;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }
}
