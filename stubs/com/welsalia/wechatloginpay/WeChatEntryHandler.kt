// Stand-in for the maker's WeChat login/pay module (com.welsalia.wechatloginpay, over the WeChat OpenSDK), which
// can't be had here. The WeChat app never calls back, so an entry activity's intent carries no response unless a
// caller put one there (extra "_wxapi_baseresp_errcode"), which goes to [onResp].
package com.welsalia.wechatloginpay

import android.app.Activity

object WeChatEntryHandler {

    /** Who waits for a WeChat response: its error code (0 = ok). */
    var onResp: ((Int) -> Unit)? = null

    /** Hands the entry activity's intent on, as IWXAPI.handleIntent does. */
    fun handle(activity: Activity) {
        val intent = activity.intent ?: return
        if (intent.hasExtra("_wxapi_baseresp_errcode")) onResp?.invoke(intent.getIntExtra("_wxapi_baseresp_errcode", -1))
    }
}

