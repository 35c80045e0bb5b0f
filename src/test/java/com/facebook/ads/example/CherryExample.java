/*
 * Nothing here is asserted; the run only prints what the listeners received and how many views
 * were added. CherrySdk.init must come before either loader is built. The loaders read their
 * slot's flow and caps from the instance init creates, and getInstance throws
 * IllegalStateException until init has run.
 */
package com.facebook.ads.example;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.internal.pub.adapters.BannerAdManager;
import com.facebook.ads.internal.pub.adapters.NativeAdLoader;
import com.facebook.ads.sepcial.common.CherryAdBean;
import com.facebook.ads.sepcial.common.CherryListener;
import com.facebook.ads.sepcial.common.CherrySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: an app's part and no more. It starts the library from a sample config,
 * loads a banner and a native ad into an Activity's layout and prints what each listener received.
 * Run it with: mvn -q test -Dtest=CherryExample
 */
@RunWith(RobolectricTestRunner.class)
public class CherryExample {
    /**
     * home_banner lists AdmobBanner with an empty unit id, then FacebookBanner; feed_native has a
     * single MopubNative entry, and each network's daily cap is 10. Each dspName must match an
     * AdStats.AdSourceType name exactly, including the lowercase p in MopubNative.
     */
    static final String CONFIG = "{\"adConfigs\":["
            + "{\"id\":\"home_banner\",\"sequenceFlow\":[{\"dspName\":\"AdmobBanner\",\"adUnitAd\":\"\"},"
            + "{\"dspName\":\"FacebookBanner\",\"adUnitAd\":\"fb-banner-1\"}]},"
            + "{\"id\":\"feed_native\",\"sequenceFlow\":[{\"dspName\":\"MopubNative\",\"adUnitAd\":\"mopub-native-1\"}]}],"
            + "\"funConfig\":{\"fbCount\":10,\"adMobCount\":10,\"moPubMobCount\":10}}";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(content);

        // init keeps the application Context, not the Activity.
        CherrySdk.Companion.init(activity, CONFIG);

        // loadNextAd tries home_banner's entries in order. As BannerAdManagerTest shows, a failing
        // entry is passed and the first one that loads reaches onAdLoaded.
        new BannerAdManager(activity, "home_banner", new CherryListener.BannerAdListener() {
            @Override
            public void onAdLoaded(CherryAdBean.BannerAd bean) {
                content.addView(bean.getBannerAd().getView());
                System.out.println("banner loaded: " + bean.getBannerAd().getAdType() + " in slot " + bean.getBannerAd().getSlotId());
            }

            @Override
            public void onAdClick() {
                System.out.println("banner clicked");
            }

            @Override
            public void onAdError(String error) {
                System.out.println("banner error: " + error);
            }
        }).loadNextAd();

        new NativeAdLoader(activity, "feed_native", 0, new CherryListener.NativeLoadListener() {
            @Override
            public void onAdLoaded(CherryAdBean.NativeAd bean) {
                content.addView(bean.getNativeAd().getView());
                System.out.println("native loaded: " + bean.getNativeAd().getAdType() + " in slot " + bean.getNativeAd().getSlotId());
            }

            @Override
            public void onAdClick() {
                System.out.println("native clicked");
            }

            @Override
            public void onAdError(String error) {
                System.out.println("native error: " + error);
            }
        }).loadAd();

        // Counts only views added by onAdLoaded calls that ran before this line; an error adds
        // none.
        System.out.println("views in the layout: " + content.getChildCount());
    }
}
