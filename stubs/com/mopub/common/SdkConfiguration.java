// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.common;

public final class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static final class Builder {
        /**
         * The ad unit id is ignored here, unlike MoPub.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
