/*
 * Configures the reward-edit CommonBindDialog before it is shown: it sets the layout, turns off
 * background dimming and sets the width to 0.8 of the screen. It then installs
 * RewardDialogBindAction, passing along the listeners and the shared dialog ref.
 */
package com.ralveza.watermark.module.miniwatermark

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardDialogConfigAction(
  private val fragment: MiniWatermarkListOthersFragment,
  private val closeClickListener: View.OnClickListener,
  private val confirmClickListener: View.OnClickListener,
  private val confirmPayClickListener: View.OnClickListener,
  private val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
) : (CommonBindDialog<DialogRewardEditBinding>) -> Unit {
  override fun invoke(dialog: CommonBindDialog<DialogRewardEditBinding>) {
    dialog.apply {
      layoutId = R.layout.dialog_reward_edit
      setDimAmount(0f)
      setWidthScale(0.8f)
      // The dialog itself is passed as bindDialog so the countdown can later hand it to
      // showSingleRewardVideo.
      bindAction = RewardDialogBindAction(
        fragment,
        closeClickListener,
        confirmClickListener,
        confirmPayClickListener,
        bindDialogRef,
        dialog
      )
    }
  }
}
