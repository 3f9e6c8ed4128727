/*
 * Adds a channel flag and a VIP label LiveData, derived from the user data, to the shared mine
 * view model.
 */
package com.norratix.praisethewatermarkcamera.module.mine

import android.app.Application
import androidx.lifecycle.map
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.module.mine.AhzyMineViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class MineViewModel(app: Application) : AhzyMineViewModel(app) {
    // 渠道是否为 huawei
    val isHuawei = CommonWindowHelper.getChannel(app.applicationContext) == "huawei"

    val vipTextLiveData = userLiveData.map {
        // A null user or a false mStatus gives the join prompt. Otherwise expireTime must be
        // non-null and start with yyyy-MM-dd, or this throws; the date is then formatted with a
        // validity prefix.
        if (it == null || !it.mStatus) {
            "开通会员享超多权益"
        } else {
            val vipStartTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            vipStartTimeFormat.parse(it.expireTime!!)?.let {
                SimpleDateFormat("会员有效期：yyyy-MM-dd", Locale.CHINA).format(it)
            }
        }

    }
}
