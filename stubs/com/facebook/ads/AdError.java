// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

import com.facebook.ads.internal.protocol.a_2;

/**
 * This stub has no getErrorCode(), unlike the SDK.
 */
public class AdError {
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(2003, "Show called before the ad was loaded");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError internalError(int errorCode) {
        return new AdError(errorCode, "Internal error " + errorCode);
    }

    public static AdError getAdErrorFromWrapper(a_2 error) {
        return new AdError(error.a, error.b);
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
