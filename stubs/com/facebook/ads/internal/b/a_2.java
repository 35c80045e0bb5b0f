// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.protocol.d;
import com.facebook.ads.internal.protocol.e;

/**
 * A load's settings: the placement, what is asked for, whether it is a preload and the bid
 * payload.
 */
public class a_2 {
    final String placementId;
    private boolean preload;
    private String bidPayload;

    public a_2(String placementId, e template, AdPlacementType placementType, d size, int count) {
        this.placementId = placementId;
    }

    public void a(boolean preload) {
        this.preload = preload;
    }

    public void a(String bidPayload) {
        this.bidPayload = bidPayload;
    }
}
