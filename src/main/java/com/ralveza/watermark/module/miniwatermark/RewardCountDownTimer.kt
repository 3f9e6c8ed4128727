/*
 * Runs a 5-second countdown in 1-second ticks while the reward-edit dialog is open, showing the
 * remaining seconds in its text. When it finishes, it dismisses the dialog held in the shared ref
 * and the raw Dialog, then plays a reward video through showSingleRewardVideo with a no-op
 * callback.
 */
package com.ralveza.watermark.module.miniwatermark

import android.app.Dialog
import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardCountDownTimer(
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<DialogRewardEditBinding>,
    val binding: DialogRewardEditBinding,
    val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        bindDialogRef.element?.dismissAllowingStateLoss()
        dialog?.dismiss()
        showSingleRewardVideo(bindDialog, DismissCallback)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 3400 ms remaining shows as 3S.
        binding.rewadShiping.text = "免费使用编辑水印功能(${millisUntilFinished / 1000}S)"
    }

    private object DismissCallback : () -> Unit {
        override fun invoke() = Unit
    }
}
