/*
 * Runs the AdMob banner, interstitial and native loaders under Robolectric with TestSdk.Calls
 * listeners. Their log records each callback in order as loaded, click, closed, or failed followed
 * by code, slot and type. The assertions come right after loadAd, so they rely on the callbacks
 * arriving before it returns. The cases cover loaders handing out their own view, repeat loads on
 * one loader, two slots' failures each reaching only their own listener, and an interstitial's
 * show reaching onAdClosed.
 */
package com.facebook.ads.internal.pub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ads.R;
import com.facebook.ads.sepcial.common.CherryBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdLoadersTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerHandsOutItsViewAndReportsClicksAndFailures() {
        TestSdk.Calls<CherryBase.BaseBannerAd> calls = new TestSdk.Calls<>();
        AdmobAdLoaders.AdmobBannerLoader loader = new AdmobAdLoaders.AdmobBannerLoader(activity, "admob-unit", "top", calls);

        loader.loadAd();
        assertSame(loader.getAdView(), calls.ad.getView());
        assertEquals("AdmobBanner top", calls.ad.getAdType() + " " + calls.ad.getSlotId());
        // A click on the wrapper's view is logged as click after loaded.
        calls.ad.getView().performClick();
        assertEquals(List.of("loaded", "click"), calls.log);

        TestSdk.Calls<CherryBase.BaseBannerAd> failed = new TestSdk.Calls<>();
        // A null unit id fails with code 1, logged with the slot id and the AdmobBanner type.
        new AdmobAdLoaders.AdmobBannerLoader(activity, null, "top", failed).loadAd();
        assertEquals(List.of("failed 1 top AdmobBanner"), failed.log);
    }

    @Test
    public void bannersOfTwoSlotsReloadAndEachReportItsFailure() {
        TestSdk.Calls<CherryBase.BaseBannerAd> top = new TestSdk.Calls<>();
        TestSdk.Calls<CherryBase.BaseBannerAd> bottom = new TestSdk.Calls<>();
        AdmobAdLoaders.AdmobBannerLoader topLoader = new AdmobAdLoaders.AdmobBannerLoader(activity, "admob-unit", "top", top);
        AdmobAdLoaders.AdmobBannerLoader bottomLoader = new AdmobAdLoaders.AdmobBannerLoader(activity, "admob-unit", "bottom", bottom);

        topLoader.loadAd();
        // Loading the same loader twice logs loaded twice, and its one failure afterwards is still
        // reported.
        topLoader.loadAd();
        bottomLoader.loadAd();
        // Failures are fired by hand through each view's listener; each is logged once, and only
        // by its own slot's listener.
        topLoader.getAdView().getAdListener().onAdFailedToLoad(3);
        bottomLoader.getAdView().getAdListener().onAdFailedToLoad(3);

        assertEquals(List.of("loaded", "loaded", "failed 3 top AdmobBanner"), top.log);
        assertEquals(List.of("loaded", "failed 3 bottom AdmobBanner"), bottom.log);
    }

    @Test
    public void interstitialsOfTwoSlotsReloadAndEachReportItsFailure() {
        TestSdk.Calls<CherryBase.BaseInterstitialAd> pause = new TestSdk.Calls<>();
        TestSdk.Calls<CherryBase.BaseInterstitialAd> exit = new TestSdk.Calls<>();
        AdmobAdLoaders.AdmobInterstitialLoader pauseLoader = new AdmobAdLoaders.AdmobInterstitialLoader(activity, "admob-unit", "pause", pause);
        AdmobAdLoaders.AdmobInterstitialLoader exitLoader = new AdmobAdLoaders.AdmobInterstitialLoader(activity, "admob-unit", "exit", exit);

        pauseLoader.loadAd();
        pauseLoader.loadAd();
        exitLoader.loadAd();
        // Same check as for the banners, through each interstitial's listener.
        pauseLoader.getInterstitialAd().getAdListener().onAdFailedToLoad(3);
        exitLoader.getInterstitialAd().getAdListener().onAdFailedToLoad(3);

        assertEquals(List.of("loaded", "loaded", "failed 3 pause AdmobInters"), pause.log);
        assertEquals(List.of("loaded", "failed 3 exit AdmobInters"), exit.log);
    }

    @Test
    public void interstitialShowReachesOnAdClosed() {
        TestSdk.Calls<CherryBase.BaseInterstitialAd> calls = new TestSdk.Calls<>();

        new AdmobAdLoaders.AdmobInterstitialLoader(activity, "admob-unit", "pause", calls).loadAd();
        // show on the loaded wrapper leads to a closed entry in the log.
        calls.ad.show();

        assertEquals(List.of("loaded", "closed"), calls.log);
        assertEquals("AdmobInters", calls.ad.getAdType());
    }

    @Test
    public void nativeReloadKeepsOneLayoutShowingTheHeadlineAndTrackingClicks() {
        TestSdk.Calls<CherryBase.BaseNativeAd> calls = new TestSdk.Calls<>();
        AdmobAdLoaders.AdmobNativeLoader loader = new AdmobAdLoaders.AdmobNativeLoader(activity, "admob-unit",
                R.layout.layout_native_ad_view, TestSdk.IDS, "feed", calls);

        loader.loadAd();
        // The second load must not add another layout: the unified ad view keeps a single child.
        loader.loadAd();

        assertEquals(List.of("loaded", "loaded"), calls.log);
        assertSame(loader.getUnifiedAdView(), calls.ad.getView());
        assertEquals(1, ((ViewGroup) calls.ad.getView()).getChildCount());
        TextView title = calls.ad.getView().findViewById(R.id.native_ad_title);
        // The headline set on the title view is AdMob followed by the unit id.
        assertEquals("AdMob admob-unit", title.getText().toString());
        title.performClick();
        assertEquals(List.of("loaded", "loaded", "click"), calls.log);
    }
}
