/*
 * Holds membership page state over AhzyVipViewModel: the cached user and its expiry label, the
 * goods and the current selection, trial text for the selected good, and a one-hour countdown. The
 * countdown's start time is kept in preferences, so new instances resume the same hourly cycle.
 * WeChat Pay is always reported as unavailable.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.common.UserCache
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import prefs.SpUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VipViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {
    val userLiveData = MutableLiveData(UserCache.readUser(app))
    /**
     * Users without an active membership get the prompt text. Otherwise, expireTime must be
     * non-null and begin with a yyyy-MM-dd date, which is shown again after the validity label.
     */
    val vipInfoLiveData = userLiveData.map {
        if (it == null || !it.mStatus)
            "开通会员享超多权益"
        else
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.CHINA
            ).parse(it.expireTime!!)?.let { date ->
                SimpleDateFormat("会员有效期：yyyy-MM-dd", Locale.CHINA).format(date)
            }
    }

    override fun isChannelAvailable(payChannel: PayChannel): Boolean {
        return if (payChannel == PayChannel.WEPAY)
            false
        else
            super.isChannelAvailable(payChannel)
    }

    val fromGuide = bundle.getBoolean("from_guide")
    val isVip = bundle.getBoolean("isVip")

    /**
     * 商品（套餐）
     */
    val goodsLiveData = MutableLiveData<List<GoodInfoWrap>>()

    var selectedGood: GoodInfo? = null
    var trialGood: GoodInfo? = null

    val vipFlagLiveData = MutableLiveData(app.applicationContext.let {
        val channel = CommonWindowHelper.getChannel(it)
        // the channel is looked up, but the flag always starts out false
        channel == "huawei"
        false
    })

    val priceLiveData = MutableLiveData<Double>()

    /**
     * 支付协议选中
     */
    val checkedLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * A good counts as a trial only when renewalScene is "0" and renewalType is "2". trialText
     * applies the same test; for other goods it shows discountPrice or null.
     */
    val hasTrial = selectGoodLiveData.map {
        "0" == it.goodInfo.renewalScene && "2" == it.goodInfo.renewalType
    }

    val trialText = selectGoodLiveData.map {
        if ("0" == it.goodInfo.renewalScene && "2" == it.goodInfo.renewalType) {
            "免费试用" + it.goodInfo.freeNum + "天"
        } else {
            it.goodInfo.discountPrice?.toString()
        }
    }

    /**
     * Clears the old item's select flag before putting item i in place and setting its flag, so
     * the previous choice gets unmarked.
     */
    fun selectGood(i: Int) {
        val value = selectGoodLiveData.value
        value?.select?.set(false)
        selectGoodLiveData.value = goodsLiveData.value?.get(i)
        selectGoodLiveData.value?.select?.set(true)
    }

    val countDownLiveData = MutableLiveData<Long>(0L)

    private var countdown: Job? = null

    /** Runs the countdown (once). */
    fun startCountdown() {
        // A new job is launched only when none exists or the last one has finished, so repeated
        // calls never run two tickers at once.
        if (countdown?.isActive != true) countdown = viewModelScope.launch { countdownTicker() }
    }

    init {
        val lastStartTime = SpUtils.getLong(app, "sp_vip_count_down_start", 0L)
        // The first run stores the current time and starts at 3,599,999 ms. Later runs show the
        // time left in the current hour: 90 minutes after the start, 5,400,000 % 3,600,000 gives
        // 1,800,000 elapsed, which leaves 1,800,000.
        countDownLiveData.value = if (lastStartTime == 0L) {
            SpUtils.putLong(app, "sp_vip_count_down_start", Calendar.getInstance().timeInMillis)
            3600000L - 1
        } else {
            3600000L - (Calendar.getInstance().timeInMillis - lastStartTime) % 3600000L
        }
    }
}
