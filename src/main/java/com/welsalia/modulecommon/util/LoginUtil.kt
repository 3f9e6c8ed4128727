package com.welsalia.modulecommon.util

import android.view.View
import androidx.fragment.app.Fragment
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBinding
import com.rainy.dialog.bindDialog
import com.welsalia.common.common.UserCache
import com.welsalia.common.module.wechatlogin.signIn

/**
 * Runs [block] for a signed-in user: at once when a user is stored; otherwise after the user signs in through the
 * sign-in dialog's WeChat or QQ button (the trial-tips dialog without a good). Closing the dialog runs nothing.
 */
fun requireLogin(fragment: Fragment, block: () -> Unit) {
    if (UserCache.readUser(fragment.requireContext()) != null) return block()
    bindDialog<DialogVipTipsBinding> {
        layoutId = R.layout.dialog_vip_tips
        widthScale(0.8f)
        bindAction = { binding, dialog ->
            binding.lifecycleOwner = fragment
            binding.onClickClose = View.OnClickListener { dialog.dismiss() }
            binding.onClickWechat = View.OnClickListener { signIn(fragment, "wechat") { dialog.dismiss(); block() } }
            binding.onClickQq = View.OnClickListener { signIn(fragment, "qq") { dialog.dismiss(); block() } }
        }
    }.show(fragment)
}
