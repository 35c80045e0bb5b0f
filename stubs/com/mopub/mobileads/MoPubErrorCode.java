// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID,
    NETWORK_INVALID_STATE
}
