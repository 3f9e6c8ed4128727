/*
 * Runs a five-second countdown inside the reward dialog. Each second it rewrites the label, and
 * when it finishes it dismisses the dialog and shows a rewarded video.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.app.Dialog
import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.norratix.praisethewatermarkcamera.databinding.DialogRewardBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

internal class RewardCountdownTimer(
    private val countdownBinding: DialogRewardBinding,
    private val countdownDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardBinding>>,
    private val countdownDialog: CommonBindDialog<DialogRewardBinding>,
    private val countdownRewardDialog: Dialog?,
) : CountDownTimer(5000, 1000) {

    override fun onFinish() {
        // The reference can hold null, and then this step is skipped; the dialog passed in from
        // the binder is dismissed separately at the end.
        countdownDialogRef.element?.dismissAllowingStateLoss()
        // A rewarded video from countdownDialog, with a callback that does nothing.
        showSingleRewardVideo(countdownDialog, NoOpAction)
        countdownRewardDialog?.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates the remaining time to whole seconds, so 3999 ms is shown as
        // 3S.
        countdownBinding.rewadShiping.text =
            "免费使用修改定位功能(${millisUntilFinished / 1000}S)"
    }
}
