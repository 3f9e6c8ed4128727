/*
 * Runs when the reward dialog's view is bound. It starts the five-second countdown, keeps it on
 * the fragment, and attaches the close, confirm and pay listeners supplied by the caller to the
 * matching buttons.
 */
package com.ralveza.watermark.module.watermark

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardDialogBinder(
    private val fragment: WatermarkListOthersFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val bindDialog: CommonBindDialog<DialogRewardEditBinding>,
    private val dialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>
) : (DialogRewardEditBinding, Dialog) -> Unit {


    override fun invoke(binding: DialogRewardEditBinding, dialog: Dialog) {

        // start() returns the timer itself, so the fragment holds the running instance; dialog is
        // the bound platform Dialog that onFinish dismisses.
        fragment.countDownTimer = RewardCountdownTimer(dialog, bindDialog, binding, dialogRef).start()



        binding.setOnClickClose(closeClickListener)

        binding.setOnClickConfirm(confirmClickListener)

        binding.setOnClickPay(confirmPayClickListener)

    }
}
