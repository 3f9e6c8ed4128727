package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import org.json.JSONArray

/**
 * The VIP page's goods, the selected good and the pay channel. The maker's goods server can't be had: the
 * goods are the list shipped with the app (assets/goods.json).
 */
open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {

    var goodWraps: List<GoodInfoWrap>? = null

    val selectGoodLiveData = MutableLiveData<GoodInfoWrap>()

    val payChannelLiveData = MutableLiveData<PayChannel>()

    open fun isChannelAvailable(payChannel: PayChannel): Boolean = true

    fun selectPayChannel(payChannel: PayChannel) {
        payChannelLiveData.value = payChannel
    }

    /** Makes [wrap] the only selected good. */
    fun select(wrap: GoodInfoWrap) {
        selectGoodLiveData.value?.select?.set(false)
        wrap.select?.set(true)
        selectGoodLiveData.value = wrap
    }

    /** Reads the goods; false when they can't be read. */
    fun loadGoods(): Boolean = runCatching {
        val json = JSONArray(app.assets.open("goods.json").reader().use { it.readText() })
        goodWraps = (0 until json.length()).map { i ->
            val o = json.getJSONObject(i)
            fun double(key: String) = if (o.has(key)) o.getDouble(key) else null
            GoodInfoWrap(GoodInfo(
                id = o.getLong("id"), name = o.getString("name"), realPrice = double("realPrice"),
                discountPrice = o.opt("discountPrice") as Number?,
                reducedSwitch = if (o.has("reducedSwitch")) o.getBoolean("reducedSwitch") else null,
                reducedPrice = double("reducedPrice"), renewalScene = o.optString("renewalScene", null),
                renewalType = o.optString("renewalType", null),
                freeNum = if (o.has("freeNum")) o.getInt("freeNum") else null, vipDays = o.optInt("vipDays"),
            ))
        }
        if (payChannelLiveData.value == null) payChannelLiveData.value = PayChannel.values().first { isChannelAvailable(it) }
    }.isSuccess
}
