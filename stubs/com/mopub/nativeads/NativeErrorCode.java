// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_REQUEST_URL,
    NETWORK_INVALID_STATE
}
