package com.welsalia.modulecommon.util

import com.welsalia.common.topon.TopOnAdHelper

/**
 * Plays a rewarded video from [owner] (an Activity, a Fragment or a dialog), then runs [onReward] once the
 * video is watched to the end.
 */
fun showSingleRewardVideo(owner: Any, onReward: () -> Unit) = TopOnAdHelper.showRewardVideo(owner, onReward)
