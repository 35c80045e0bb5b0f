/*
 * Wraps the Facebook Audience Network banner, interstitial and native ad objects in loaders that
 * start a request, pass the SDK's callbacks on to a LoadCallback and log each step to AdTracker.
 * Each load() records the request, sets a flag keyed by ad kind and slotId, installs an SDK
 * listener and only then calls loadAd(). On success the caller gets a wrapper built from the SDK
 * object and slotId, and the first error of a load is reported once, which clears the flag. The
 * native loader also inflates a layout and binds ad text, AdChoices and media into it before
 * wrapping.
 */
package com.facebook.ads.internal.pub.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.internal.pub.adapters.AdStats.AdSourceType as AdType
import com.facebook.ads.internal.pub.adapters.AdStats.AdTracker
import com.facebook.ads.internal.pub.adapters.FacebookAdWrappers.FbBannerAd
import com.facebook.ads.internal.pub.adapters.FacebookAdWrappers.FbInterstitialAd
import com.facebook.ads.internal.pub.adapters.FacebookAdWrappers.FbNativeAd
import com.facebook.ads.sepcial.common.CherryBase.BaseBannerAd
import com.facebook.ads.sepcial.common.CherryBase.BaseInterstitialAd
import com.facebook.ads.sepcial.common.CherryBase.BaseNativeAd

class FacebookAdLoaders {
    /**
     * The AdView is built in the constructor with the fixed 50-high banner size, so it exists
     * before load() is called and each later load() reuses it and replaces its listener.
     */
    open class BannerLoader(
        context: Context,
        placementId: String?,
        val slotId: String,
        val listener: LoadCallback<BaseBannerAd>
    ) {
        val adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)

        fun load() {
            AdTracker.trackLoad(slotId, AdType.FacebookBanner.name)
            // The key joins a per-kind prefix with slotId, so banner, interstitial and native
            // loads for one slot keep separate flags, while two banner loaders with the same
            // slotId share one.
            AdTracker.setFlag("cherry_banner_fb_load$slotId", true)
            adView.adListener = object : AdListener {
                override fun onAdClicked(p0: Ad?) {
                    listener.onClicked()
                    AdTracker.trackClick(slotId, AdType.FacebookBanner.name)
                }

                override fun onAdLoaded(p0: Ad?) {
                    // The caller is told before AdTracker logs the load.
                    listener.onLoaded(buildAd())
                    AdTracker.trackLoaded(slotId, AdType.FacebookBanner.name)
                }

                override fun onError(p0: Ad?, p1: AdError?) {
                    // The flag is set to true in load() and cleared after the first reported
                    // error, so repeated onError calls for one load reach the listener and
                    // AdTracker at most once.
                    if (AdTracker.getFlag("cherry_banner_fb_load$slotId", false)) {
                        listener.onError(
                            p1?.errorMessage ?: "",
                            slotId,
                            AdType.FacebookBanner.name
                        )
                        AdTracker.trackLoadFailed(
                            slotId,
                            AdType.FacebookBanner.name,
                            p1?.errorMessage ?: ""
                        )
                        AdTracker.setFlag("cherry_banner_fb_load$slotId", false)
                    }

                }

                override fun onLoggingImpression(p0: Ad?) {
                }
            }
            // The listener is installed before loadAd() so that every callback from this request
            // reaches it.
            adView.loadAd()
        }

        /**
         * Each call makes a new FbBannerAd, but all of them wrap the one adView this loader owns.
         */
        fun buildAd(): BaseBannerAd {
            return FbBannerAd(adView, slotId)
        }
    }


    open class InterstitialLoader(
        context: Context,
        placementId: String?,
        val slotId: String,
        val listener: LoadCallback<BaseInterstitialAd>
    ) {
        val interstitialAd = InterstitialAd(context, placementId)

        /**
         * Follows the same track, flag, listener and loadAd() order as the banner loader, with its
         * own flag prefix.
         */
        fun load() {
            AdTracker.trackLoad(slotId, AdType.FacebookInters.name)
            AdTracker.setFlag("cherry_inters_fb_load$slotId", true)
            interstitialAd.adListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(p0: Ad?) {

                }

                override fun onInterstitialDismissed(p0: Ad?) {
                    // Dismissal is reported to the listener before it is logged to AdTracker.
                    listener.onDismissed()
                    AdTracker.trackClose(slotId, AdType.FacebookInters.name)
                }

                override fun onError(p0: Ad?, p1: AdError?) {
                    if (AdTracker.getFlag("cherry_inters_fb_load$slotId", false)) {
                        listener.onError(
                            p1?.errorMessage ?: "",
                            slotId,
                            AdType.FacebookInters.name
                        )
                        AdTracker.trackLoadFailed(
                            slotId,
                            AdType.FacebookInters.name,
                            p1?.errorMessage ?: ""
                        )
                        AdTracker.setFlag("cherry_inters_fb_load$slotId", false)
                    }
                }

                override fun onAdLoaded(p0: Ad?) {
                    listener.onLoaded(buildAd())
                    AdTracker.trackLoaded(slotId, AdType.FacebookInters.name)
                }

                override fun onAdClicked(p0: Ad?) {
                    listener.onClicked()
                    AdTracker.trackClick(slotId, AdType.FacebookInters.name)
                }

                override fun onLoggingImpression(p0: Ad?) {
                }
            }
            interstitialAd.loadAd()
        }

        /**
         * Every wrapper built here shares the single interstitialAd object.
         */
        fun buildAd(): BaseInterstitialAd {
            return FbInterstitialAd(interstitialAd, slotId)
        }
    }


    /**
     * layoutId names the layout inflated for each built ad, and viewBuilder supplies the IDs of
     * the views inside it that get bound.
     */
    open class NativeLoader(
        val context: Context,
        placementId: String?,
        private val layoutId: Int,
        private val viewBuilder: NativeViewBuilder,
        val slotId: String,
        val listener: LoadCallback<BaseNativeAd>
    ) {

        /**
         * A null placementId is passed to the SDK as an empty string, and the private setter lets
         * outside code read nativeAd but not reassign it.
         */
        var nativeAd = NativeAd(context, placementId ?: "")
            private set

        fun load() {
            AdTracker.trackLoad(slotId, AdType.FacebookNative.name)
            AdTracker.setFlag("cherry_native_fb_load$slotId", true)

            nativeAd.adListener = object : NativeAdListener {
                override fun onAdClicked(p0: Ad?) {
                    listener.onClicked()
                    AdTracker.trackClick(slotId, AdType.FacebookNative.name)

                }

                override fun onLoggingImpression(p0: Ad?) {
                }

                override fun onMediaDownloaded(p0: Ad?) {

                }

                override fun onAdLoaded(p0: Ad?) {
                    // A callback whose Ad does not equal the nativeAd held now is ignored, so only
                    // this loader's current object leads to a built ad.
                    if (nativeAd != p0) {
                        return
                    }
                    // Clears any earlier view registration before buildNativeAd registers a newly
                    // inflated layout.
                    nativeAd.unregisterView()
                    listener.onLoaded(buildNativeAd())
                    AdTracker.trackLoaded(slotId, AdType.FacebookNative.name)
                }

                override fun onError(p0: Ad?, p1: AdError?) {
                    // Unlike the other two loaders, a null AdError is dropped and leaves the flag
                    // set, so a later non-null error for the same load can still be reported.
                    if (AdTracker.getFlag("cherry_native_fb_load$slotId", false) && p1 != null) {
                        listener.onError(
                            p1.errorMessage,
                            slotId,
                            AdType.FacebookNative.name
                        )
                        AdTracker.trackLoadFailed(
                            slotId,
                            AdType.FacebookNative.name,
                            p1.errorMessage
                        )
                        AdTracker.setFlag("cherry_native_fb_load$slotId", false)
                    }
                }
            }
            nativeAd.loadAd()
        }

        fun buildNativeAd(): BaseNativeAd {
            // Inflating with no parent leaves the view detached until the caller attaches it.
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            try {
                // findViewById returns null for an ID missing from the layout; the safe calls then
                // skip binding and the null is still added to clickableViews.
                val iconView = view.findViewById<ImageView>(viewBuilder.adIconId)
                val titleView = view.findViewById<TextView>(viewBuilder.adTitleId)
                titleView?.text = nativeAd.advertiserName
                val bodyView = view.findViewById<TextView>(viewBuilder.bodyId)
                bodyView?.text = nativeAd.adBodyText
                val actionView = view.findViewById<TextView>(viewBuilder.actionId)
                actionView?.text = nativeAd.adCallToAction

                // The placeholder is looked up only to find where the AdChoices view should go and
                // what layout params it should take.
                val adChoicesPlaceholder = view.findViewById<ImageView>(viewBuilder.adChoiceViewId)
                val adChoicesView = AdChoicesView(context, nativeAd, true)
                // Put the AdChoices view in place of the layout's placeholder image
                if (adChoicesPlaceholder != null) {
                    // If the placeholder has no parent this cast throws, the catch below logs it,
                    // and the ad is still returned with the bindings done so far.
                    val parent = adChoicesPlaceholder.parent as ViewGroup
                    val layoutParams = adChoicesPlaceholder.layoutParams
                    parent.removeView(adChoicesPlaceholder)
                    // Reusing the placeholder's layout params keeps its size and position rules in
                    // the parent.
                    adChoicesView.layoutParams = layoutParams
                    parent.addView(adChoicesView)
                }
                // Opens the AdChoices link in a browser
                adChoicesView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(nativeAd.adChoicesLinkUrl)
                        // NEW_TASK is needed when context is not an Activity, and
                        // EXCLUDE_FROM_RECENTS keeps the opened browser task out of the recent
                        // apps list.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        context.startActivity(intent)
                    }
                })

                val mediaContainer = view.findViewById<RelativeLayout>(viewBuilder.mediaViewId)
                var mediaView: MediaView? = null
                if (mediaContainer != null) {
                    mediaView = MediaView(context)
                    // Centers the media inside the media view.
                    mediaView.gravity = Gravity.CENTER
                    mediaView.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The media view fills the container's width and takes the height of its
                    // content.
                    mediaContainer.addView(
                        mediaView,
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }

                // Nullable entries are allowed because any of these lookups may have found
                // nothing.
                val clickableViews = mutableListOf<View?>()
                clickableViews.add(iconView)
                clickableViews.add(titleView)
                clickableViews.add(bodyView)
                clickableViews.add(actionView)
                clickableViews.add(mediaContainer)
                // Views are registered only when a media container was found; otherwise the
                // inflated layout is returned without any registration for interaction.
                if (mediaView != null) {
                    nativeAd.registerViewForInteraction(view, mediaView, iconView, clickableViews)
                }


            } catch (e: Exception) {
                // Any exception raised while binding is logged and swallowed, so a broken layout
                // still yields an ad rather than an error callback.
                AdLog.log("build Fb native view error $e")
            }
            // The wrapper holds the inflated view, the SDK object and slotId together.
            return FbNativeAd(view, nativeAd, slotId)
        }


    }

    /**
     * onError receives the message, the slot and the AdType name of the source; in these loaders
     * onDismissed is called only by the interstitial loader.
     */
    interface LoadCallback<T> {
        fun onLoaded(ad: T)
        fun onError(message: String, slotId: String, type: String)
        fun onClicked()
        fun onDismissed()
    }

}
