/*
 * Serves as the dialog's bind step, run with the inflated binding and its Dialog. It starts the
 * countdown and wires the three buttons to the listeners built by the item click listener.
 */
package com.ralveza.watermark.module.miniwatermark

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardDialogBindAction(
  private val fragment: MiniWatermarkListOthersFragment,
  private val closeClickListener: View.OnClickListener,
  private val confirmClickListener: View.OnClickListener,
  private val confirmPayClickListener: View.OnClickListener,
  private val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
  private val bindDialog: CommonBindDialog<DialogRewardEditBinding>,
) : (DialogRewardEditBinding, Dialog?) -> Unit {
  override fun invoke(dialogRewardBinding: DialogRewardEditBinding, dialog: Dialog?) {

    // start() returns the timer itself, so the fragment holds the running instance. The countdown
    // begins as soon as the layout is bound.
    fragment.countDownTimer = RewardCountDownTimer(
      dialog,
      bindDialog,
      dialogRewardBinding,
      bindDialogRef
    ).start()
    // The listeners arrive already built, so this class only attaches them and does not decide
    // what they do.
    dialogRewardBinding.setOnClickClose(closeClickListener)
    dialogRewardBinding.setOnClickConfirm(confirmClickListener)
    dialogRewardBinding.setOnClickPay(confirmPayClickListener)
  }
}
