/*
 * Counts down 50 seconds in one-second ticks and shows the remaining seconds in the reward
 * dialog's label; at the end it dismisses both dialogs and shows a reward video.
 */
package com.ralveza.watermark

import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardCountdownTimer(
    val binding: DialogRewardEditBinding,
    val countdownPrefix: String,
    val dialog: android.app.Dialog?,
    val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
    val commonDialog: CommonBindDialog<DialogRewardEditBinding>
) : CountDownTimer(50*1000L,1000L) {
    override fun onFinish() {
        dialog?.dismiss()
        bindDialogRef.element?.dismissAllowingStateLoss()
        showSingleRewardVideo(commonDialog, NoOpAction)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 49500 ms left shows the prefix followed by
        // (49S).
        binding.rewadShiping.text = "$countdownPrefix(${millisUntilFinished /1000}S)"
    }

}
