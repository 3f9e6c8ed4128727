/*
 * Fills a back-dialog binding for one GoodInfo. It starts the given animator to pulse the confirm
 * button, binds the fragment's countdown, shows the discounted price, and wires the close, channel
 * and pay clicks. The pay click starts payment and then dismisses the dialog.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.animation.ValueAnimator
import android.app.Dialog
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.policy.CloseClickListener
import com.norratix.praisethewatermarkcamera.databinding.DialogVipBackBinding
import java.text.DecimalFormat

class DialogBindingInitializer(
    private val valueAnimator: ValueAnimator,
    private val fragment: VipFragment,
    private val goodInfo: GoodInfo
) : (DialogVipBackBinding, Dialog?) -> Unit {
    override fun invoke(
        binding: DialogVipBackBinding,
        dialog: Dialog?
    ) {
        valueAnimator.addUpdateListener(
            ScaleAnimatorListener(
                binding
            )
        )
        valueAnimator.start()
        // Without a lifecycle owner, the bound countdown LiveData would not push its updates into
        // the layout.
        binding.lifecycleOwner = fragment
        binding.countDown =
            fragment.viewModel.countDownLiveData
        binding.viewModel = goodInfo
        // The price shown is realPrice minus reducedPrice to two decimals; for example, 68.0 minus
        // 20.0 gives 48.00. reducedPrice must be non-null.
        binding.price.text =
            "券后:￥" + DecimalFormat("0.00").format(
                goodInfo.realPrice?.minus(
                    goodInfo.reducedPrice!!
                )
            )
        binding.onClickClose =
            CloseClickListener(
                dialog,
                fragment,
                1
            )
        binding.onClickWechat =
            WechatPayClickListener(
                binding,
                fragment
            )
        binding.onClickQq =
            AlipayClickListener(
                binding,
                fragment
            )
        binding.onClickPay =
            ActionClickListener(0, fragment, goodInfo, dialog)
    }

}
