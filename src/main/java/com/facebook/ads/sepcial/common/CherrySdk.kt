package com.facebook.ads.sepcial.common

import android.content.Context

/**
 * The library's start: the app calls init once with its Context and the config JSON, and the
 * banner and native loaders read each slot's sequence flow and the daily caps from it.
 */
class CherrySdk private constructor(private val context: Context, private val config: CherryConfig) {

    /**
     * Returns null when the slot is not configured.
     */
    fun findAdConfigById(slotId: String?): CherryConfig.AdConfig? =
        config.adConfigs?.firstOrNull { it.id == slotId }

    /**
     * Null when the JSON has no funConfig.
     */
    val funConfig: CherryConfig.FunConfig?
        get() = config.funConfig

    companion object {
        /**
         * Holds the latest init. getInstance throws until init has run once.
         */
        private var instance: CherrySdk? = null

        /**
         * Parses configJson with CherryBase.GsonUtils; a later call replaces the earlier config.
         */
        fun init(context: Context, configJson: String) {
            val config = CherryBase.GsonUtils().fromJson(configJson, CherryConfig::class.java)
            // Only the application Context is kept, so the Activity passed to init is not held.
            instance = CherrySdk(context.applicationContext, config)
        }

        fun getInstance(): CherrySdk =
            instance ?: throw IllegalStateException("CherrySdk.init has not been called")

        /**
         * The application Context given to init.
         */
        fun shared(): Context = getInstance().context
    }
}
