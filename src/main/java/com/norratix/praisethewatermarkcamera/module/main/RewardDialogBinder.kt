/*
 * Acts as the reward dialog's bind action. Once the layout binding exists, it starts a
 * RewardCountdownTimer over that binding and attaches the close and confirm listeners supplied by
 * the caller.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.app.Dialog
import android.view.View
import com.norratix.praisethewatermarkcamera.databinding.DialogRewardBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

internal class RewardDialogBinder(
    private val mainActivity: MainActivity,
    private val rewardCloseClickListener: View.OnClickListener,
    private val rewardConfirmClickListener: View.OnClickListener,
    private val rewardBindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardBinding>>,
    private val rewardBindDialog: CommonBindDialog<DialogRewardBinding>,
) : (DialogRewardBinding, Dialog?) -> Unit {

    override fun invoke(dialogRewardBinding: DialogRewardBinding, dialog: Dialog?) {
        // start() returns the same timer, so MainActivity.countDownTimer holds the instance that
        // is now running. The timer gets both the dialog reference and the dialog itself, so
        // onFinish can dismiss through the reference and show the video from the dialog.
        mainActivity.countDownTimer = RewardCountdownTimer(
            countdownBinding = dialogRewardBinding,
            countdownDialogRef = rewardBindDialogRef,
            countdownDialog = rewardBindDialog,
            countdownRewardDialog = dialog,
        ).start()
        // This class only attaches these listeners; the caller decides what they do.
        dialogRewardBinding.setOnClickClose(rewardCloseClickListener)
        dialogRewardBinding.setOnClickConfirm(rewardConfirmClickListener)
    }
}
