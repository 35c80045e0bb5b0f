package com.facebook.ads.internal.pub.adapters;

import com.android.ads.R;
import com.facebook.ads.sepcial.common.CherryAdBean;
import com.facebook.ads.sepcial.common.CherryBase;
import com.facebook.ads.sepcial.common.CherryListener;
import com.facebook.ads.sepcial.common.CherrySdk;
import com.mopub.common.MoPub;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the library as an app does, from a config JSON, and records what its listeners receive.
 */
final class TestSdk {
    /**
     * The view ids of the default native layout, as NativeAdLoader hands them to the loaders.
     */
    static final NativeViewBuilder IDS = new NativeViewBuilder(R.id.native_ad_icon, R.id.native_ad_title,
            R.id.native_ad_body, R.id.nad_choices_view, R.id.native_ad_media, R.id.native_ad_call_to_action);

    private TestSdk() {
    }

    /**
     * One slot whose flow entries are "dspName=adUnitAd", with the same daily cap for each network.
     * The running counts and the MoPub SDK start afresh.
     */
    static void init(int cap, String slotId, String... entries) {
        // Entries are pasted in unescaped, so names and units must hold no quote or backslash.
        StringBuilder flow = new StringBuilder();
        for (String entry : entries) {
            // The limit -1 keeps a trailing empty field: "AdmobNative=" gives ["AdmobNative", ""].
            // The default split would drop it, and parts[1] would then throw.
            String[] parts = entry.split("=", -1);
            // A comma goes only before the second and later entries, so no entries gives an empty
            // sequenceFlow.
            flow.append(flow.length() == 0 ? "" : ",")
                    .append("{\"dspName\":\"").append(parts[0]).append("\",\"adUnitAd\":\"").append(parts[1]).append("\"}");
        }
        CherrySdk.Companion.init(RuntimeEnvironment.getApplication(), "{\"adConfigs\":[{\"id\":\"" + slotId
                + "\",\"sequenceFlow\":[" + flow + "]}],\"funConfig\":{\"fbCount\":" + cap + ",\"adMobCount\":" + cap
                + ",\"moPubMobCount\":" + cap + "}}");
        // Zeroing the three counts lets each test start with none counted against the cap.
        for (String key : new String[]{"admob_count", "fb_count", "mopub_count"}) {
            AdStats.Companion.setCount(key, 0);
        }
        // The flag is static, hence the null target; clearing it lets the next MoPub load start
        // the SDK afresh. A renamed field fails the test here rather than passing unnoticed.
        try {
            Field initialized = MoPub.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Records the app listeners' calls as "loaded TYPE SLOT", "click" and "error MESSAGE".
     */
    static final class Events implements CherryListener.BannerAdListener, CherryListener.NativeLoadListener {
        final List<String> log = new ArrayList<>();
        CherryBase.BaseBannerAd banner;
        CherryBase.BaseNativeAd nativeAd;

        /**
         * The bean's type picks the overload. banner and nativeAd keep only the latest ad.
         */
        @Override
        public void onAdLoaded(CherryAdBean.BannerAd bean) {
            banner = bean.getBannerAd();
            log.add("loaded " + banner.getAdType() + " " + banner.getSlotId());
        }

        @Override
        public void onAdLoaded(CherryAdBean.NativeAd bean) {
            nativeAd = bean.getNativeAd();
            log.add("loaded " + nativeAd.getAdType() + " " + nativeAd.getSlotId());
        }

        @Override
        public void onAdClick() {
            log.add("click");
        }

        @Override
        public void onAdError(String error) {
            log.add("error " + error);
        }
    }

    /**
     * Records the network loaders' callbacks under both naming schemes as "loaded", "failed CODE
     * SLOT TYPE", "click" and "closed".
     */
    static final class Calls<T> implements AdmobAdLoaders.AdLoadCallback<T>, MoPubAdLoaders.RequestListener<T>,
            FacebookAdLoaders.LoadCallback<T> {
        final List<String> log = new ArrayList<>();
        T ad;

        @Override
        public void onAdLoaded(T ad) {
            this.ad = ad;
            log.add("loaded");
        }

        @Override
        public void onAdFailed(String errorCode, String slotId, String adType) {
            log.add("failed " + errorCode + " " + slotId + " " + adType);
        }

        @Override
        public void onAdClicked() {
            log.add("click");
        }

        @Override
        public void onAdClosed() {
            log.add("closed");
        }

        /**
         * The second naming scheme forwards to the first, so both log alike: onError("x", "s",
         * "t") gives "failed x s t".
         */
        @Override
        public void onLoaded(T ad) {
            onAdLoaded(ad);
        }

        @Override
        public void onError(String message, String slotId, String type) {
            onAdFailed(message, slotId, type);
        }

        @Override
        public void onClicked() {
            onAdClicked();
        }

        @Override
        public void onDismissed() {
            onAdClosed();
        }
    }
}
