package com.welsalia.modulecommon.util

import androidx.fragment.app.Fragment
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment

/** Opens the VIP page from [fragment], then runs [cb]. */
object ActivityUtils {

    fun openVipPage(fragment: Fragment, cb: () -> Unit) = VipFragment.start(fragment, block = cb)
}
