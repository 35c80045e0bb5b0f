// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.protocol.d;
import com.facebook.ads.internal.protocol.e;

/**
 * A load's settings: the placement, what is asked for, whether it is a preload and the bid
 * payload. The stand-in's loader needs none of them.
 */
public class a_2 {
    public a_2(String placementId, e template, AdPlacementType placementType, d size, int count) {
    }

    public void a(boolean preload) {
    }

    public void a(String bidPayload) {
    }
}
