/*
 * A five-second countdown that ticks every second and shows the remaining seconds in the reward
 * dialog's text. When it ends, it dismisses the dialog and plays a reward video, whose callback
 * marks the fragment dismissed.
 */
package com.ralveza.takephoto.montage

import android.app.Dialog
import android.os.CountDownTimer
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding

class RewardEditCountdown(
    val binding: DialogRewardEditBinding,
    val text: String,
    val dialog: Dialog?,
    val bindDialog: CommonBindDialog<DialogRewardEditBinding>,
    val fragment: MontageFragment
) : CountDownTimer(5000, 1000) {
    override fun onFinish() {
        dialog?.dismiss()
        val activity = bindDialog.requireActivity()
        showSingleRewardVideo(activity) {
            fragment.dismissed = true
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the time, so with 4300 ms left the text ends in "(4S)".
        binding.rewadShiping.text = "$text(${millisUntilFinished / 1000}S)"
    }
}
