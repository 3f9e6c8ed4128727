/*
 * Sets up the VIP tips dialog: full-screen style at 80% of the width, 60% dim behind it, its own
 * layout, and no closing by outside touch or back. It then hands view binding to a VipTipsBinder
 * for the same fragment and good.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import com.welsalia.common.data.bean.GoodInfo
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBinding
import com.rainy.dialog.CommonBindDialog

class VipDialogConfigurator(
    private val fragment: VipFragment,
    private val goodInfo: GoodInfo
) : (CommonBindDialog<DialogVipTipsBinding>) -> Unit {
    override fun invoke(value: CommonBindDialog<DialogVipTipsBinding>) {
        value.style(R.style.CommonFullScreenDialog)
        value.widthScale(0.8F)
        value.dimAmount(0.6F)
        value.layoutId = R.layout.dialog_vip_tips
        // With both turned off, outside taps and back presses leave the dialog open.
        value.cancelOutside(false)
        value.cancelable(false)
        value.bindAction = VipTipsBinder(fragment, goodInfo)
    }
}
