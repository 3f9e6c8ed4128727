/*
 * Counts down five seconds in one-second ticks and writes the remaining seconds into the reward
 * dialog's label. When it finishes, it plays a rewarded video, then dismisses the reward dialog
 * and its parent dialog.
 */
package com.ralveza.watermark.module.watermark

import android.app.Dialog
import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardCountdownTimer(
    private val parentDialog: Dialog?,
    private val bindDialog: CommonBindDialog<DialogRewardEditBinding>,
    private val binding: DialogRewardEditBinding,
    private val dialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>
) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so a tick at 4300 ms shows 4S.
        binding.rewadShiping.text = "免费使用编辑水印功能(${millisUntilFinished / 1000}S)"
    }

    override fun onFinish() {
        showSingleRewardVideo(bindDialog, OnFinishAction.instance)
        // dialogRef is filled by the caller after the dialog is built; the ?. skips dismissal
        // while it is still null.
        dialogRef.element?.dismissAllowingStateLoss()
        this.parentDialog?.dismiss()
    }

    /**
     * Empty callback passed as the rewarded video's completion action.
     */
    class OnFinishAction : () -> Unit {
        override fun invoke() {}
        companion object { val instance = OnFinishAction() }
    }
}
