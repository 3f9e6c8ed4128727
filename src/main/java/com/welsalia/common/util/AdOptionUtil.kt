package com.welsalia.common.util

/** The remote ad switches (options "ad_enable", "reward_ad_enable"). */
object AdOptionUtil {

    fun isAdEnabled(): Boolean = OptionUtil.isOptionOpen("ad_enable")

    fun isRewardAdEnabled(): Boolean = OptionUtil.isOptionOpen("reward_ad_enable")
}
