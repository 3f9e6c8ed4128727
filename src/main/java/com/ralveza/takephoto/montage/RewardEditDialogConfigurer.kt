/*
 * Sets up the fragment's reward dialog with its layout, no dimming and 80% width. When the dialog
 * binds, it starts a RewardEditCountdown, stores it on the fragment, and hooks up the close,
 * confirm and pay listeners.
 */
package com.ralveza.takephoto.montage

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.DialogRewardEditBinding

class RewardEditDialogConfigurer(
    private val fragment: MontageFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
) : (CommonBindDialog<DialogRewardEditBinding>) -> Unit {

    private val label = "免费使用保存功能"

    override fun invoke(dialog: CommonBindDialog<DialogRewardEditBinding>) {
        dialog.layoutId = R.layout.dialog_reward_edit
        dialog.setDimAmount(0f)
        dialog.setWidthScale(0.8f)
        // Every bind replaces fragment.countDownTimer with a newly started timer. The dialog being
        // configured is passed in so the countdown can take its activity for the reward video.
        dialog.bindAction = { binding, shownDialog ->

            fragment.countDownTimer = RewardEditCountdown(
                binding,
                label,
                shownDialog,
                dialog,
                fragment
            )
                .start()

            binding.apply {
                setOnClickClose(closeClickListener)
                setOnClickConfirm(confirmClickListener)
                setOnClickPay(confirmPayClickListener)
            }
        }
    }
}
