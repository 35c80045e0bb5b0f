// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.protocol;

/**
 * The ad size that a load asks for.
 */
public enum d {
    INTERSTITIAL
}
