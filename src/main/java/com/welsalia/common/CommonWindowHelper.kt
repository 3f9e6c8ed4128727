package com.welsalia.common

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonWindowHelper {

    /** The release channel, from the manifest's meta-data CHANNEL. */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL").orEmpty()

    /** VIP: the stored user has paid and the paid time (to the end of its expiry day) has not run out. */
    fun isVip(context: Context): Boolean {
        val user = getUserInfo(context) ?: return false
        val expiry = user.expireTime?.let { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(it) } ?: return false
        return user.mStatus && Date().time < expiry.time + 24 * 60 * 60 * 1000L
    }

    fun getUserInfo(context: Context): User? = UserCache.readUser(context)

    fun reportError(tag: String, t: Throwable) {
        Log.e(tag, t.message, t)
    }
}
