// Stand-in for the maker's WeChat login/pay module (com.welsalia.wechatloginpay, over the WeChat OpenSDK and the
// maker's sign-in server) and its QQ twin (com.welsalia.qqlogin), which can't be had here. Sign-in signs in a
// local user when the user asks; the WeChat app never calls back, so an entry activity's intent carries no
// response unless a caller put one there (extra "_wxapi_baseresp_errcode"), which goes to [onResp].
package com.welsalia.wechatloginpay

import android.app.Activity
import android.content.Context
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache

object WeChatEntryHandler {

    /** Who waits for a WeChat response: its error code (0 = ok). */
    var onResp: ((Int) -> Unit)? = null

    /** Hands the entry activity's intent on, as IWXAPI.handleIntent does. */
    fun handle(activity: Activity) {
        val intent = activity.intent ?: return
        if (intent.hasExtra("_wxapi_baseresp_errcode")) onResp?.invoke(intent.getIntExtra("_wxapi_baseresp_errcode", -1))
    }
}

object SignIn {
    /** Signs in through [platform] ("wechat" or "qq"): the local user, kept as it is when already signed in. */
    fun login(context: Context, platform: String): User =
        UserCache.readUser(context) ?: User().also { UserCache.saveUser(context, it) }
}
