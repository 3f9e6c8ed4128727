package com.welsalia.common.common

import android.content.Context

/**
 * The signed-in user and the VIP state the app last stored (none until a sign-in or purchase stores one).
 */
data class User(
    val mStatus: Boolean = false,
    val expireTime: String? = null,
)

object UserCache {

    private const val SP_NAME = "user"

    fun readUser(context: Context): User? {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        if (!sp.contains("mStatus")) return null
        return User(sp.getBoolean("mStatus", false), sp.getString("expireTime", null))
    }

    /** Stores [user] as the signed-in user (a sign-in, or a paid order's VIP state). */
    fun saveUser(context: Context, user: User) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("mStatus", user.mStatus).putString("expireTime", user.expireTime).apply()
    }
}
