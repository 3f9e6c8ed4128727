/*
 * Sets up the reward dialog each time it is bound. It starts a countdown timer that it keeps on
 * the activity, and it connects the close, confirm and pay buttons to the listeners it was given.
 */
package com.ralveza.watermark

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardDialogInitializer(
    val activity: AddWatermarkBatchActivity,
    val closeClickListener: View.OnClickListener,
    val confirmClickListener: View.OnClickListener,
    val confirmPayClickListener: View.OnClickListener,
    val countdownPrefix: String,
    val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
    val commonDialog: CommonBindDialog<DialogRewardEditBinding>
) : (DialogRewardEditBinding, android.app.Dialog?) -> Unit {
    override fun invoke(
        binding: DialogRewardEditBinding,
        dialog: android.app.Dialog?
    ) {
        // start() returns the same timer, so activity.timer holds the running countdown; a later
        // call replaces this reference and does not cancel the earlier timer.
        activity.timer = RewardCountdownTimer(
            binding = binding,
            countdownPrefix = countdownPrefix,
            dialog = dialog,
            bindDialogRef = bindDialogRef,
            commonDialog = commonDialog,
        ).start()
        binding.setOnClickClose(closeClickListener)
        binding.setOnClickConfirm(confirmClickListener)
        binding.setOnClickPay(confirmPayClickListener)
    }
}
