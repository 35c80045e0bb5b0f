// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.RewardData;

/**
 * A loaded rewarded video: a() is its id, a(RewardData) the reward that its show grants.
 */
public class s implements AdAdapter {
    private final String id;
    private RewardData rewardData;

    public s(String id) {
        this.id = id;
    }

    public String a() {
        return id;
    }

    public void a(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public RewardData b() {
        return rewardData;
    }
}
