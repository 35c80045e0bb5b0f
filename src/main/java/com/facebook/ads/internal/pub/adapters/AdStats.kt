package com.facebook.ads.internal.pub.adapters

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tracks requests, loads, clicks and errors by slot and ad type through AdLog, and keeps the
 * loaders' flags and the running request counts by key in memory.
 */
class AdStats {

    /**
     * The ad sources that a sequence flow's dspName names.
     */
    enum class AdSourceType {
        AdmobBanner, AdmobInters, AdmobNative,
        FacebookBanner, FacebookInters, FacebookNative,
        MoPubBanner, MoPubInters, MopubNative
    }

    /**
     * The per-load events of the network loaders.
     */
    object AdTracker {
        /**
         * Keys are a loader's prefix followed by the slot id. For example,
         * "cherry_banner_mopub_load" plus "top" gives "cherry_banner_mopub_loadtop", so each slot
         * has its own flag.
         */
        private val flags = HashMap<String, Boolean>()

        @JvmStatic
        fun trackLoad(slotId: String?, adType: String) = track("load", slotId, adType)

        @JvmStatic
        fun trackLoaded(slotId: String?, adType: String) = track("loaded", slotId, adType)

        @JvmStatic
        fun trackLoadFailed(slotId: String?, adType: String, msg: String) =
            track("load failed", slotId, adType, msg)

        @JvmStatic
        fun trackClick(slotId: String?, adType: String) = track("click", slotId, adType)

        @JvmStatic
        fun trackClose(slotId: String?, adType: String) = track("close", slotId, adType)

        @JvmStatic
        fun setFlag(key: String, value: Boolean) {
            flags[key] = value
        }

        @JvmStatic
        fun getFlag(key: String, defaultValue: Boolean): Boolean =
            flags[key] ?: defaultValue

        /**
         * Events without a message keep the trailing space, as in "track load,slotId = top,type =
         * MoPubBanner ".
         */
        private fun track(event: String, slotId: String?, adType: String, msg: String = "") {
            AdLog.info("track $event,slotId = $slotId,type = $adType $msg")
        }
    }

    companion object {
        /**
         * Held in memory only, so every count is gone when the process ends.
         */
        private val counts = HashMap<String, Int>()

        fun onRequest(slotId: String?) {
            AdLog.info("request,slotId = $slotId")
        }

        fun reportError(slotId: String?, adType: String?, msg: String?) {
            AdLog.error("error,slotId = $slotId,type = $adType,msg = $msg")
        }

        /**
         * True when ConnectivityManager has an active, connected network.
         */
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean {
            // A missing service or no active network both give false.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        /**
         * A key that was never set counts as 0.
         */
        fun getCount(key: String): Int = counts[key] ?: 0

        fun setCount(key: String, count: Int) {
            counts[key] = count
        }
    }
}
