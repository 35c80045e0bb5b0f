/*
 * Walks BannerAdManager.loadNextAd through flows set by TestSdk.init, which takes the daily cap,
 * the slot id and dspName=unitId entries. It checks what TestSdk.Events logs from the listener:
 * passing over failing entries, the errors that end a walk, and the caps kept in CountCacheStore.
 */
package com.facebook.ads.internal.pub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs one walk on a new manager and returns its listener's log.
     */
    private List<String> load(String slotId) {
        TestSdk.Events events = new TestSdk.Events();
        new BannerAdManager(activity, slotId, events).loadNextAd();
        return events.log;
    }

    @Test
    public void walkPassesFailingEntriesAndStartsMoPubBeforeItsBanner() {
        // Empty unit ids make the AdMob and Facebook entries fail, so the walk reaches MoPub, and
        // the SDK is found initialised afterwards.
        TestSdk.init(5, "home", "AdmobBanner=", "FacebookBanner=", "MoPubBanner=mopub-unit");
        TestSdk.Events events = new TestSdk.Events();
        BannerAdManager manager = new BannerAdManager(activity, "home", events);

        manager.loadNextAd();

        assertEquals(List.of("loaded MoPubBanner home"), events.log);
        assertTrue(MoPub.isSdkInitialized());
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = events.banner.getView();
        root.addView(view);
        view.performClick();
        assertEquals("click", events.log.get(1));

        // After destroy, a click logs nothing and the banner view has no children.
        manager.destroy();
        view.performClick();
        assertEquals(2, events.log.size());
        assertEquals(0, ((ViewGroup) view).getChildCount());
    }

    @Test
    public void errorsEndTheWalkWithOneReport() {
        TestSdk.init(5, "home", "AdmobBanner=");
        assertEquals(List.of("error adConfig is null"), load("unknown"));
        assertEquals(List.of("error index > sequenceFlow size"), load("home"));

        TestSdk.init(5, "home", "Unknown=unit", "AdmobBanner=unit");
        // An unknown dspName ends the walk before the valid entry after it is tried.
        assertEquals(List.of("error dspName not match ,dspName = Unknown"), load("home"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the walk ends with Network Error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("error Network Error"), load("home"));
    }

    @Test
    public void cappedNetworksAreSkippedForADayUntilAllAreCapped() {
        TestSdk.init(1, "home", "AdmobBanner=admob-unit", "FacebookBanner=fb-unit", "MoPubBanner=mopub-unit");
        MoPub.initializeSdk(activity, null, null);
        CountCacheStore store = CountCacheStore.Companion.getInstance(activity);

        assertEquals(List.of("loaded AdmobBanner home"), load("home"));
        assertEquals("1", store.get("admob_count"));
        assertNull(store.get("fb_count"));
        // With a cap of 1, each walk passes over networks already at the cap. Facebook loads next,
        // then MoPub, and a fourth walk finds all three capped.
        assertEquals(List.of("loaded FacebookBanner home"), load("home"));
        assertEquals(List.of("loaded MoPubBanner home"), load("home"));
        assertEquals(List.of("error Excessive number of requests a day"), load("home"));

        // Zero expiry makes the entry read as expired, because get needs the current time to be
        // before the expiry. AdMob is then below its cap and loads again.
        store.put("admob_count", "1", 0);
        assertNull(store.get("admob_count"));
        assertEquals(List.of("loaded AdmobBanner home"), load("home"));
    }
}
