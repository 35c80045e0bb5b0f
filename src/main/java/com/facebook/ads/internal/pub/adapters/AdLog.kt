/*
 * Sends messages to android.util.Log under a single tag, with one companion method per priority.
 */
package com.facebook.ads.internal.pub.adapters

import android.util.Log

/**
 * The library's one logger, writing to android.util.Log under one tag.
 */
class AdLog {
    companion object {
        private const val TAG = "CherryAds"

        /**
         * Static field holding the companion, so Java callers can write AdLog.logger.info(msg).
         */
        @JvmField
        val logger: Companion = this

        fun verbose(msg: String) {
            Log.v(TAG, msg)
        }

        fun debug(msg: String) {
            Log.d(TAG, msg)
        }

        /**
         * Writes at the same level as debug.
         */
        fun log(msg: String) {
            Log.d(TAG, msg)
        }

        fun info(msg: String) {
            Log.i(TAG, msg)
        }

        fun error(msg: String) {
            Log.e(TAG, msg)
        }
    }
}
