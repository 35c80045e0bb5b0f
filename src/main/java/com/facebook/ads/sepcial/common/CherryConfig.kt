package com.facebook.ads.sepcial.common

/**
 * The config JSON that CherrySdk.init reads; the JSON field names are these property names.
 */
class CherryConfig(val adConfigs: ArrayList<AdConfig>?, val funConfig: FunConfig?) {

    /**
     * One ad slot: id is matched against the slotId that a loader is given.
     */
    class AdConfig(val id: String?, val sequenceFlow: ArrayList<SequenceFlow>) {

        /**
         * dspName is an AdStats.AdSourceType name; adUnitAd is that network's ad unit id.
         */
        class SequenceFlow(val dspName: String?, val adUnitAd: String?)
    }

    /**
     * Daily request caps per network.
     */
    class FunConfig(val fbCount: Int, val adMobCount: Int, val moPubMobCount: Int)
}
