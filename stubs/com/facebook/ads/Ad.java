// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

/**
 * An ad object; the SDK's callbacks pass the ad that they report on.
 */
public interface Ad {
}
