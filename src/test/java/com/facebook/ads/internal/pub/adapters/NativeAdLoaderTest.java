/*
 * Runs NativeAdLoader under Robolectric against a config set up by TestSdk.init and checks which
 * network's native ad reaches the Events listener, and how its view is filled and clicked. The
 * first test gives AdMob and Facebook empty unit ids and expects the third entry, MoPub, to
 * deliver. The second test uses only AdMob and checks that destroy empties the bound view.
 */
package com.facebook.ads.internal.pub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A missing id, or a view of another type, fails the test with an exception rather than an
     * assertion.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void walkPassesFailingEntriesAndFillsTheDefaultLayout() {
        // split with -1 keeps the empty text after "=", so the first two entries get an empty unit
        // id and only MoPub has one.
        TestSdk.init(5, "feed", "AdmobNative=", "FacebookNative=", "MopubNative=mopub-unit");
        TestSdk.Events events = new TestSdk.Events();

        new NativeAdLoader(activity, "feed", 0, events).loadAd();

        // The log must hold this one entry, so the two failing entries must not reach onAdError.
        assertEquals(List.of("loaded MopubNative feed"), events.log);
        View view = events.nativeAd.getView();
        activity.setContentView(view);
        assertEquals("MoPub mopub-unit", text(view, R.id.native_ad_title));
        assertEquals("Native ad of unit mopub-unit", text(view, R.id.native_ad_body));
        assertEquals("Install", text(view, R.id.native_ad_call_to_action));
        // A click on the root view is expected to reach onAdClick as the second log entry.
        view.performClick();
        assertEquals("click", events.log.get(1));
    }

    @Test
    public void admobNativeIsBoundIntoItsViewUntilDestroyed() {
        TestSdk.init(5, "feed", "AdmobNative=admob-unit");
        TestSdk.Events events = new TestSdk.Events();
        NativeAdLoader loader = new NativeAdLoader(activity, "feed", 0, events);

        loader.loadAd();

        assertEquals(List.of("loaded AdmobNative feed"), events.log);
        ViewGroup view = (ViewGroup) events.nativeAd.getView();
        activity.setContentView(view);
        assertEquals("AdMob admob-unit", text(view, R.id.native_ad_title));
        assertEquals("Open", text(view, R.id.native_ad_call_to_action));
        RelativeLayout media = view.findViewById(R.id.native_ad_media);
        // The AdMob ad is expected to put an ImageView as the media container's first child.
        assertTrue(media.getChildAt(0) instanceof ImageView);
        view.findViewById(R.id.native_ad_title).performClick();
        assertEquals("click", events.log.get(1));

        // After destroy, the ad's view must have no children left.
        loader.destroy();
        assertEquals(0, view.getChildCount());
    }
}
