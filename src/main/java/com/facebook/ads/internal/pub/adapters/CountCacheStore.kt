package com.facebook.ads.internal.pub.adapters

import android.content.Context
import android.content.SharedPreferences

/**
 * The saved request counts of capped networks, kept in SharedPreferences across restarts. Each
 * value has its own expiry time.
 */
class CountCacheStore private constructor(private val prefs: SharedPreferences) {

    /**
     * The saved value, or null when none is saved or it has expired.
     */
    fun get(key: String): String? {
        // A key with no saved expiry reads 0, which is already past, so it returns null even when
        // a string is stored. A value is also expired at the exact millisecond its expiry falls.
        if (System.currentTimeMillis() >= prefs.getLong(key + EXPIRES_AT, 0L)) {
            return null
        }
        return prefs.getString(key, null)
    }

    /**
     * Saves value for expiry milliseconds from now.
     */
    fun put(key: String, value: String, expiry: Long) {
        // The value and its expiry go in one edit, so neither is written without the other.
        prefs.edit()
            .putString(key, value)
            .putLong(key + EXPIRES_AT, System.currentTimeMillis() + expiry)
            .apply()
    }

    companion object {
        private const val PREFS_NAME = "cherry_count_cache"
        private const val EXPIRES_AT = ".expires_at"
        /**
         * 86,400,000 milliseconds.
         */
        private const val ONE_DAY = 24L * 60 * 60 * 1000

        fun getInstance(context: Context): CountCacheStore =
            CountCacheStore(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

        /**
         * How long a saved count lasts: one day.
         */
        fun getExpiry(): Long = ONE_DAY
    }
}
