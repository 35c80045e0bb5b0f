// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
