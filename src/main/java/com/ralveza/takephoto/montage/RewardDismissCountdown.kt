package com.ralveza.takephoto.montage

import android.app.Dialog
import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

/**
 * Five-second, one-second-tick countdown. When it ends, it also dismisses whatever dialog the
 * shared ref holds at that moment.
 */
class RewardDismissCountdown(
    val binding: DialogRewardEditBinding,
    val text: String,
    val dialog: Dialog?,
    val elementRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
    val bindDialog: CommonBindDialog<DialogRewardEditBinding>
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        dialog?.dismiss()
        // The ref is read at finish time, not at construction. If it is null, that dismissal is
        // skipped.
        // Allowing state loss avoids an exception if the host state has already been saved.
        elementRef.element?.dismissAllowingStateLoss()
        showSingleRewardVideo(bindDialog) {

        }
    }

    override fun onTick(millisUntilFinished: Long) {
        binding.rewadShiping.text = "$text(${millisUntilFinished / 1000}S)"
    }
}
