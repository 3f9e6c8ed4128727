/*
 * Fills the VIP tips layout when the dialog is bound. The good becomes the layout's data, and
 * handlers for close, WeChat, QQ and pay are attached. Close and pay receive the dialog, so pay
 * can dismiss it after paying.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.app.Dialog
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.wechatlogin.QqLoginClickListener
import com.welsalia.common.module.wechatlogin.WechatLoginClickListener
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBinding
import com.norratix.praisethewatermarkcamera.module.home.HomePopupClickListener

class VipTipsBinder(
    private val fragment: VipFragment,
    private val goodInfo: GoodInfo
) : (DialogVipTipsBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogVipTipsBinding, dialog: Dialog?) {
        binding.apply {
            // With the fragment as lifecycle owner, the layout's data-binding observers follow the
            // fragment's lifecycle.
            lifecycleOwner = fragment
            viewModel = goodInfo
            onClickClose = HomePopupClickListener(dialog, 1)
            // The login listeners get the binding and fragment, not the dialog.
            onClickWechat = WechatLoginClickListener(1, binding, fragment)
            onClickQq = QqLoginClickListener(1, binding, fragment)
            onClickPay = PayClickListener(fragment, goodInfo, dialog)
        }
    }
}
