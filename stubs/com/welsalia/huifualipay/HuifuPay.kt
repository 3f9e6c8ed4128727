// Stand-in for the maker's pay modules (com.welsalia.huifualipay / huifuwepay: its order server with Alipay and
// WeChat Pay), which can't be had here. No payment can be made, so every order answers unpaid. Only a test's own
// call to payNextOrder() makes the next order paid (the server then gives the user VIP for the good's days).
package com.welsalia.huifualipay

import android.app.Activity
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object HuifuPay {

    private var nextOrderPaid = false
    private var orders = 0

    /** For tests only: the next order is paid. */
    fun payNextOrder() {
        nextOrderPaid = true
    }

    /** Places an order for [good] through [channel]; its status comes back on the main thread. */
    fun pay(activity: Activity, channel: PayChannel, good: GoodInfo, callback: (OrderStatusWithOutTokenResp) -> Unit) {
        val paid = nextOrderPaid
        nextOrderPaid = false
        val expireTime = if (paid) {
            val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, good.vipDays) }
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(end.time)
        } else null
        val resp = OrderStatusWithOutTokenResp("${channel.name}-${good.id}-${++orders}", paid, expireTime)
        activity.window.decorView.post { callback(resp) }
    }
}
