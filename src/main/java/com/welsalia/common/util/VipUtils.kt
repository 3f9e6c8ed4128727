package com.welsalia.common.util

object VipUtils {
    /** The remote option "vip_free": VIP features are offered free. */
    fun isVipFree(): Boolean = OptionUtil.isOptionOpen("vip_free")
}
