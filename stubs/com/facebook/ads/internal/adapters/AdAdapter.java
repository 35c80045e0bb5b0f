// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.adapters;

/**
 * A loaded ad as the loader hands it to its callbacks.
 */
public interface AdAdapter {
}
