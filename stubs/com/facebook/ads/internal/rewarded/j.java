// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.rewarded;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardData;

/**
 * A rewarded video ad's data: a the context, b the placement id, d the bid payload, e the reward,
 * h the loaded ad's id. a() is the Ad that the listener's callbacks pass.
 */
public class j implements Ad {
    public final Context a;
    public final String b;
    public String d;
    public RewardData e;
    public String h;

    public j(Context a, String b) {
        this.a = a;
        this.b = b;
    }

    public Ad a() {
        return this;
    }
}
