// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

/**
 * Who is rewarded for a rewarded video, and in what, for the server-side reward.
 */
public class RewardData {
    /**
     * This stub keeps neither argument; the SDK's RewardData holds both.
     */
    public RewardData(String userId, String currency) {
    }
}
