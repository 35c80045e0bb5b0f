/*
 * Checks that CherrySdk.Companion.init parses a config JSON into two things: slots looked up by
 * id, each with its ordered sequence flow, and the three counts of funConfig. It also checks that
 * CherryBase.GsonUtils writes nulls only when asked and reads generic list and map types.
 */
package com.facebook.ads.sepcial.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CherrySdkTest {

    @Test
    public void startReadsEachSlotAndTheCapsFromTheConfig() {
        // Two slots are set up: home with an AdMob then a MoPub banner, and feed with one Facebook
        // native entry. The counts differ (3, 4, 5), so two swapped fields would fail the check.
        CherrySdk.Companion.init(RuntimeEnvironment.getApplication(), "{\"adConfigs\":["
                + "{\"id\":\"home\",\"sequenceFlow\":[{\"dspName\":\"AdmobBanner\",\"adUnitAd\":\"a-1\"},{\"dspName\":\"MoPubBanner\",\"adUnitAd\":\"m-1\"}]},"
                + "{\"id\":\"feed\",\"sequenceFlow\":[{\"dspName\":\"FacebookNative\",\"adUnitAd\":\"f-1\"}]}],"
                + "\"funConfig\":{\"fbCount\":3,\"adMobCount\":4,\"moPubMobCount\":5}}");
        CherrySdk sdk = CherrySdk.Companion.getInstance();

        CherryConfig.AdConfig home = sdk.findAdConfigById("home");
        // Reading index 1 checks that the flow keeps the JSON's order.
        assertEquals("MoPubBanner m-1", home.getSequenceFlow().get(1).getDspName() + " " + home.getSequenceFlow().get(1).getAdUnitAd());
        assertEquals("FacebookNative", sdk.findAdConfigById("feed").getSequenceFlow().get(0).getDspName());
        // An id absent from the config is expected to give null rather than throw.
        assertNull(sdk.findAdConfigById("unknown"));
        CherryConfig.FunConfig caps = sdk.getFunConfig();
        assertEquals(List.of(3, 4, 5), List.of(caps.getFbCount(), caps.getAdMobCount(), caps.getMoPubMobCount()));
        // shared() is expected to return the application passed to init.
        assertEquals(RuntimeEnvironment.getApplication(), CherrySdk.Companion.shared());
    }

    @Test
    public void gsonUtilsWritesNullsOnlyWhenAskedAndReadsGenericTypes() {
        CherryBase.GsonUtils gson = new CherryBase.GsonUtils();
        CherryConfig.AdConfig.SequenceFlow flow = new CherryConfig.AdConfig.SequenceFlow("AdmobBanner", null);

        // With one argument, toJson writes the null adUnitAd as null; with false, the null field
        // is left out.
        assertEquals("{\"dspName\":\"AdmobBanner\",\"adUnitAd\":null}", gson.toJson(flow));
        assertEquals("{\"dspName\":\"AdmobBanner\"}", gson.toJson(flow, false));

        // getListType gives Gson the element type, so the elements are read as SequenceFlow rather
        // than as maps.
        Type listType = gson.getListType(CherryConfig.AdConfig.SequenceFlow.class);
        List<CherryConfig.AdConfig.SequenceFlow> flows = gson.fromJson("[{\"dspName\":\"MopubNative\"}]", listType);
        assertEquals("MopubNative", flows.get(0).getDspName());
        // The map's value type is built by nesting getListType inside getMapType; the check reads
        // the second element of "fb", which is 2.
        Map<String, List<Integer>> caps = gson.fromJson("{\"fb\":[1,2]}", gson.getMapType(String.class, gson.getListType(Integer.class)));
        assertEquals(Integer.valueOf(2), caps.get("fb").get(1));
    }
}
