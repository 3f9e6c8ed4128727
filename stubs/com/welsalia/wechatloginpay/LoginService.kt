// Stand-in for the maker's sign-in modules (com.welsalia.wechatloginpay and com.welsalia.qqlogin: the WeChat and QQ
// SDKs' authorisation and the maker's account server), which can't be had here. A sign-in the user asks for signs in
// a local user (not VIP; a user already stored stays) and answers at once.
package com.welsalia.wechatloginpay

import android.content.Context
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache

object LoginService {

    /** Signs in through [platform] ("wechat" or "qq") and hands the signed-in user to [callback]. */
    fun login(context: Context, platform: String, callback: (User) -> Unit) {
        val user = UserCache.readUser(context) ?: User().also { UserCache.saveUser(context, it) }
        callback(user)
    }
}
