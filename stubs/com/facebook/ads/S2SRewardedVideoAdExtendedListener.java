// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

public interface S2SRewardedVideoAdExtendedListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardServerFailed();

    void onRewardServerSuccess();

    void onRewardedVideoActivityDestroyed();
}
