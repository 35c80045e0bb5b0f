// Stand-in for the Google AdMob SDK (com.google.android.gms.ads), which these machines cannot have.
package com.google.android.gms.ads;

public final class AdRequest {
    /**
     * Reported when a load has no ad unit id.
     */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
