/*
 * Runs the Facebook banner, interstitial and native loaders under Robolectric with TestSdk.Calls
 * listeners that log callbacks in order. Unlike the AdMob tests, failures are logged with the
 * SDK's error message instead of a number. The native case checks how the loader changes the
 * inflated layout: an AdChoicesView replaces the placeholder view, and a MediaView goes into the
 * media container.
 */
package com.facebook.ads.internal.pub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ads.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.sepcial.common.CherryBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdLoadersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerReportsClicksAndTheErrorMessage() {
        TestSdk.Calls<CherryBase.BaseBannerAd> calls = new TestSdk.Calls<>();
        FacebookAdLoaders.BannerLoader loader = new FacebookAdLoaders.BannerLoader(activity, "fb-unit", "top", calls);

        // load delivers loaded before returning, and a click on the loader's view follows as
        // click.
        loader.load();
        loader.getAdView().performClick();
        assertEquals(List.of("loaded", "click"), calls.log);
        assertEquals("FacebookBanner", calls.ad.getAdType());

        TestSdk.Calls<CherryBase.BaseBannerAd> failed = new TestSdk.Calls<>();
        // An empty placement id fails with the message No placement id given.
        new FacebookAdLoaders.BannerLoader(activity, "", "top", failed).load();
        assertEquals(List.of("failed No placement id given top FacebookBanner"), failed.log);
    }

    @Test
    public void bannersOfTwoSlotsEachReportTheirError() {
        TestSdk.Calls<CherryBase.BaseBannerAd> top = new TestSdk.Calls<>();
        TestSdk.Calls<CherryBase.BaseBannerAd> bottom = new TestSdk.Calls<>();
        FacebookAdLoaders.BannerLoader topLoader = new FacebookAdLoaders.BannerLoader(activity, "fb-unit", "top", top);
        FacebookAdLoaders.BannerLoader bottomLoader = new FacebookAdLoaders.BannerLoader(activity, "fb-unit", "bottom", bottom);

        topLoader.load();
        bottomLoader.load();
        // The AdError's message, No fill, is passed on rather than its code 1001, and each slot's
        // listener gets only its own failure.
        topLoader.getAdView().getAdListener().onError(topLoader.getAdView(), new AdError(1001, "No fill"));
        bottomLoader.getAdView().getAdListener().onError(bottomLoader.getAdView(), new AdError(1001, "No fill"));

        assertEquals(List.of("loaded", "failed No fill top FacebookBanner"), top.log);
        assertEquals(List.of("loaded", "failed No fill bottom FacebookBanner"), bottom.log);
    }

    @Test
    public void interstitialDismissalReachesOnDismissed() {
        TestSdk.Calls<CherryBase.BaseInterstitialAd> calls = new TestSdk.Calls<>();

        new FacebookAdLoaders.InterstitialLoader(activity, "fb-unit", "pause", calls).load();
        // The first show yields closed; after destroy, a second show logs nothing more.
        calls.ad.show();
        calls.ad.destroy();
        calls.ad.show();

        assertEquals(List.of("loaded", "closed"), calls.log);
    }

    @Test
    public void nativeSwapsInAdChoicesAndAddsTheMediaView() {
        TestSdk.Calls<CherryBase.BaseNativeAd> calls = new TestSdk.Calls<>();

        new FacebookAdLoaders.NativeLoader(activity, "fb-unit", R.layout.layout_native_ad_view, TestSdk.IDS, "feed", calls).load();

        View view = calls.ad.getView();
        // The title carries Facebook followed by the unit id.
        assertEquals("Facebook fb-unit", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
        // The placeholder with id nad_choices_view is removed, and the AdChoicesView sits last in
        // the title's parent row.
        assertNull(view.findViewById(R.id.nad_choices_view));
        ViewGroup titleRow = (ViewGroup) view.findViewById(R.id.native_ad_title).getParent();
        assertTrue(titleRow.getChildAt(titleRow.getChildCount() - 1) instanceof AdChoicesView);
        RelativeLayout media = view.findViewById(R.id.native_ad_media);
        // The MediaView is the media container's first child, and clicking the container is logged
        // as click.
        assertTrue(media.getChildAt(0) instanceof MediaView);
        media.performClick();
        assertEquals(List.of("loaded", "click"), calls.log);

        // After destroy, a click on the media container is no longer logged.
        calls.ad.destroy();
        media.performClick();
        assertEquals(2, calls.log.size());
    }
}
