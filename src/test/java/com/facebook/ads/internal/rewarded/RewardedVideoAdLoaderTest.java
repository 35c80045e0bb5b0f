/*
 * Drives RewardedVideoAdLoader under Robolectric with a listener that records each callback as one
 * word in log and keeps each AdError in errors. Because log records every callback, the tests can
 * compare the full order of calls. The tests cover a single load and show, a show before load and
 * a load with an empty placement id, and a reward set before the load.
 */
package com.facebook.ads.internal.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.c.a.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdLoaderTest {
    private final List<String> log = new ArrayList<>();
    private final List<AdError> errors = new ArrayList<>();
    private final j data = new j(RuntimeEnvironment.getApplication(), "reward-unit");
    /**
     * Each override appends one fixed entry, so a test can assert the exact order of callbacks.
     */
    private final RewardedVideoAdLoader loader = new RewardedVideoAdLoader(data, new c() {
        @Override
        public void onError(Ad ad, AdError adError) {
            errors.add(adError);
            log.add("error " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            log.add("loaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
            log.add("click");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            log.add("impression");
        }

        @Override
        public void onRewardedVideoCompleted() {
            log.add("completed");
        }

        @Override
        public void onRewardedVideoClosed() {
            log.add("closed");
        }

        @Override
        public void onRewardServerFailed() {
            log.add("reward failed");
        }

        @Override
        public void onRewardServerSuccess() {
            log.add("rewarded");
        }

        @Override
        public void onRewardedVideoActivityDestroyed() {
            log.add("destroyed");
        }
    }, "reward-unit");

    @Test
    public void loadedVideoShowsOnceOnly() {
        loader.loadAd("reward-unit", false);
        assertTrue(loader.isAdLoaded());
        assertFalse(loader.isExpired());

        // The 3000 given to showAd is expected to come back as the playback position.
        assertTrue(loader.showAd(3000));
        assertEquals(3000, loader.getPlaybackPosition());
        // A second show fails and is expected to report SHOW_CALLED_BEFORE_LOAD_ERROR, the same
        // error as a show before any load.
        assertFalse(loader.showAd(3000));
        assertTrue(loader.isExpired());
        // Expected order: loaded, then impression, completed and closed from the one show. There
        // is no "rewarded" entry because no reward was set. The error from the second show comes
        // last.
        assertEquals(List.of("loaded", "impression", "completed", "closed", "error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorMessage()), log);
    }

    @Test
    public void showBeforeLoadAndFailedLoadReportErrors() {
        // A show before any load must return false and record SHOW_CALLED_BEFORE_LOAD_ERROR as the
        // first error.
        assertFalse(loader.showAd(0));
        assertEquals(AdError.SHOW_CALLED_BEFORE_LOAD_ERROR, errors.get(0));

        // An empty placement id makes the load fail, so errors grows to two.
        loader.loadAd("", false);
        assertEquals(2, errors.size());
        assertFalse(loader.isAdLoaded());
        assertTrue(loader.isExpired());
        // After a failed load, the position is expected to be -1, which is distinct from a real
        // position of 0.
        assertEquals(-1, loader.getPlaybackPosition());
    }

    @Test
    public void rewardSetBeforeTheLoadIsApplied() {
        // The reward is set before any ad exists, so the test expects the loader to keep it and
        // apply it once the ad loads, which makes the rewarded callback fire.
        loader.setReward(new RewardData("user-1", "coins"));
        loader.loadAd("reward-unit", false);
        loader.showAd(0);

        assertTrue(log.contains("rewarded"));
    }
}
