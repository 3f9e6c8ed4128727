package com.welsalia.common.data.bean

import androidx.databinding.ObservableBoolean

/**
 * A VIP plan (good). [vipDays] is how long a purchase of it keeps the user VIP. A good with
 * renewalScene "0" and renewalType "2" starts with [freeNum] free days.
 */
data class GoodInfo(
    val id: Long = 0,
    val name: String = "",
    val realPrice: Double? = null,
    val discountPrice: Number? = null,
    val reducedSwitch: Boolean? = null,
    val reducedPrice: Double? = null,
    val renewalScene: String? = null,
    val renewalType: String? = null,
    val freeNum: Int? = null,
    val vipDays: Int = 0,
)

/** A row of the goods list: the good and whether it is the selected one. */
class GoodInfoWrap(val goodInfo: GoodInfo, val select: ObservableBoolean? = ObservableBoolean(false))

enum class PayChannel { WEPAY, ALIPAY }

/** The state of an order after a payment: paid or not, and the user's VIP end date once paid. */
data class OrderStatusWithOutTokenResp(val orderNo: String, val paid: Boolean, val expireTime: String? = null)
