package com.ralveza.watermark

import android.app.Dialog
import android.os.CountDownTimer
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.welsalia.modulecommon.util.showSingleRewardVideo
import kotlin.jvm.internal.Ref

/**
 * The panel's reward countdown (5 s, a tick a second, "[text](NS)" on the confirm button): at the end it
 * closes the dialogs and plays the reward video, which unlocks editing ([SetFlagsAction]).
 */
internal class RewardDialogWorker(
    private val binding: DialogRewardEditBinding,
    private val text: String,
    private val dialog: Dialog,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>,
    private val thisBindDialog: CommonBindDialog<DialogRewardEditBinding>,
    private val fragment: WatermarkPanelFragment,
) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        binding.rewadShiping.text = "$text(${millisUntilFinished / 1000}S)"
    }

    override fun onFinish() {
        dialog.dismiss()
        bindDialog.element?.dismissAllowingStateLoss()
        showSingleRewardVideo(thisBindDialog, SetFlagsAction(fragment))
    }
}
