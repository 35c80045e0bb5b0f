/*
 * Checks the MoPub loaders and the interstitial wrapper under Robolectric. Loads depend on
 * MoPub.initializeSdk having run; before that, a banner load fails at once. Each loader case ends
 * by destroying the wrapper and checking that later clicks are not logged.
 */
package com.facebook.ads.internal.pub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.ads.R;
import com.facebook.ads.sepcial.common.CherryBase;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoPubAdLoadersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerLoadsOnceTheSdkIsInitialised() {
        TestSdk.init(5, "top");
        TestSdk.Calls<CherryBase.BaseBannerAd> early = new TestSdk.Calls<>();
        // Before initialisation, the banner fails during load with NETWORK_INVALID_STATE, and the
        // flag set in load lets onBannerFailed report it.
        new MoPubAdLoaders.BannerLoader(activity, "mopub-unit", "top", early).load();
        assertEquals(List.of("failed NETWORK_INVALID_STATE top MoPubBanner"), early.log);

        MoPub.initializeSdk(activity, null, null);
        TestSdk.Calls<CherryBase.BaseBannerAd> calls = new TestSdk.Calls<>();
        MoPubAdLoaders.BannerLoader loader = new MoPubAdLoaders.BannerLoader(activity, "mopub-unit", "top", calls);
        loader.load();
        loader.getAdView().performClick();
        assertEquals(List.of("loaded", "click"), calls.log);

        // destroy on the wrapper stops the loader's view from logging clicks.
        calls.ad.destroy();
        loader.getAdView().performClick();
        assertEquals(2, calls.log.size());
    }

    @Test
    public void nativeRendersIntoTheLayoutAndStopsClicksOnDestroy() {
        TestSdk.init(5, "feed");
        MoPub.initializeSdk(activity, null, null);
        TestSdk.Calls<CherryBase.BaseNativeAd> calls = new TestSdk.Calls<>();

        // TestSdk.IDS supplies the ids bound in loadAd's ViewBinder, and the body id receives the
        // ad's text.
        new MoPubAdLoaders.NativeAdRequest(activity, "mopub-unit", R.layout.layout_native_ad_view, TestSdk.IDS, "feed", calls).loadAd();

        View view = calls.ad.getView();
        assertEquals("Native ad of unit mopub-unit", ((TextView) view.findViewById(R.id.native_ad_body)).getText().toString());
        view.performClick();
        // Only the click before destroy appears in the log.
        calls.ad.destroy();
        view.performClick();
        assertEquals(List.of("loaded", "click"), calls.log);
    }

    @Test
    public void interstitialWrapperShowsAndDestroysWhatItHolds() {
        // The wrapper is built straight around a MoPubInterstitial, with no loader.
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, "mopub-unit");
        interstitial.load();
        MoPubAds.MoPubInterstitialAd ad = new MoPubAds.MoPubInterstitialAd(interstitial, "pause");
        // show consumes the loaded ad, so it is no longer ready.
        ad.show();
        assertFalse(interstitial.isReady());

        interstitial.load();
        assertTrue(interstitial.isReady());
        ad.destroy();
        assertFalse(interstitial.isReady());

        // With a null interstitial, show and destroy complete without throwing, and the type is
        // still MoPubInters.
        MoPubAds.MoPubInterstitialAd empty = new MoPubAds.MoPubInterstitialAd(null, "pause");
        empty.show();
        empty.destroy();
        assertEquals("MoPubInters", empty.getAdType());
    }
}
