// Stand-in for the maker's TopOn (AnyThink) ad module: the ad network can't be reached here, so an ad
// shows nothing; loading a placement marks it ready, and the app's callbacks are called as the SDK would.
package com.welsalia.common.topon

import com.welsalia.topon.TopOnGlobalCallBack

import android.app.Activity
import android.content.Context

object TopOnAdHelper {

    private val loaded = mutableSetOf<String>()

    /** Loads the placements ahead of their first show. */
    fun preload(context: Context, placementIds: Array<String>, type: TopOnGlobalCallBack.AdType) {
        loaded += placementIds
    }

    /** Shows the placement's ad (nothing to show here) and reports it closed through [listener]. */
    fun showAd(activity: Activity, adId: String, listener: (Float) -> Unit) {
        loaded += adId
        listener(0f)
    }

    fun isLoaded(placementId: String): Boolean = placementId in loaded

    /**
     * Shows an interstitial (nothing to show here): reports it loaded ([onLoad]), shown ([onShow]) and
     * closed ([afterShowAd]).
     */
    fun showInterstitial(
        activity: Activity, placementId: String, scene: String?, onLoad: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null, afterShowAd: () -> Unit, requestCode: Int = 0,
    ) {
        loaded += placementId
        onLoad?.invoke()
        onShow?.invoke()
        afterShowAd()
    }

    /** Plays a rewarded video for [owner] (nothing to play here): reports it watched to the end ([onReward]). */
    fun showRewardVideo(owner: Any, onReward: () -> Unit) = onReward()
}
