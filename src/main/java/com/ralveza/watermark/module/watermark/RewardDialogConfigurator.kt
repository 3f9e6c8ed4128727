/*
 * Sets up the reward dialog before it is shown. It sets the layout, turns off background dimming,
 * sets the width to 80% and installs a RewardDialogBinder, which starts the countdown and attaches
 * the button listeners when the view is bound.
 */
package com.ralveza.watermark.module.watermark

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class RewardDialogConfigurator(
    private val fragment: WatermarkListOthersFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val dialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>
) : (CommonBindDialog<DialogRewardEditBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogRewardEditBinding>) {
        dialog.layoutId = R.layout.dialog_reward_edit
        dialog.setDimAmount(0f)
        dialog.setWidthScale(0.8f)
        // The dialog passes itself as bindDialog, which the countdown's onFinish later hands to
        // showSingleRewardVideo.
        dialog.bindAction = RewardDialogBinder(
            fragment,
            closeClickListener,
            confirmClickListener,
            confirmPayClickListener,
            dialog,
            dialogRef
        )
    }
}
