// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.c.a;

import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

/**
 * The app's rewarded video listener.
 */
public interface c extends S2SRewardedVideoAdExtendedListener {
}
