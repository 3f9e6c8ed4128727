// Stand-in for the maker's WeChat/QQ sign-in gate (the sign-in services can't be had): signs in a local user.
package com.welsalia.modulecommon.util

import androidx.fragment.app.Fragment
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache

/**
 * Runs [block] for a signed-in user. WeChat/QQ sign-in can't be had here: when no user is stored, the user
 * is signed in as a local account (not VIP) first.
 */
fun requireLogin(fragment: Fragment, block: () -> Unit) {
    val context = fragment.requireContext()
    if (UserCache.readUser(context) == null) UserCache.saveUser(context, User())
    block()
}
