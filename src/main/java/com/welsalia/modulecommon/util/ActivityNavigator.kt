package com.welsalia.modulecommon.util

import androidx.fragment.app.Fragment
import com.welsalia.common.topon.TopOnAdHelper

/**
 * Plays a rewarded video from [owner] (an Activity, a Fragment or a dialog), then runs [action] once the
 * video is watched to the end.
 */
object ActivityNavigator {

    fun navigate(owner: Any, action: () -> Unit) = TopOnAdHelper.showRewardVideo(owner, action)

    fun navigateWithFlags(owner: Any, action: () -> Unit) = navigate(owner, action)

    fun openFromActivity(owner: Any, action: () -> Unit) = navigate(owner, action)

    fun openFromFragment(owner: Any, action: () -> Unit) = navigate(owner, action)

    fun navigateFromFragment(owner: Any, action: () -> Unit) = navigate(owner, action)

    fun navigateWithCallback(owner: Any, action: () -> Unit) = navigate(owner, action)
}

/** A single rewarded video, then [onReward]. */
fun Fragment.showSingleRewardVideo(onReward: () -> Unit) = ActivityNavigator.navigate(this, onReward)
