/*
 * Sets up the montage activity's reward dialog with its layout, no background dimming and 80%
 * width. When the dialog binds, it starts a five-second countdown, stores that countdown on the
 * activity, and wires the close, confirm and pay listeners.
 */
package com.ralveza.takephoto.montage

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.R
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

class ActivityRewardDialogConfigurer(
    private val activity: MontageNewActivity,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>?>,
) : (CommonBindDialog<DialogRewardEditBinding>) -> Unit {

    private val label = "免费使用保存功能"

    override fun invoke(dialog: CommonBindDialog<DialogRewardEditBinding>) {
        dialog.layoutId = R.layout.dialog_reward_edit
        dialog.setDimAmount(0f)
        dialog.setWidthScale(0.8f)
        // Each bind starts a new RewardDismissCountdown that replaces activity.countDownTimer. The
        // countdown gets both the shown dialog and the bindDialog ref so it can dismiss them when
        // it finishes.
        dialog.bindAction = { binding, shownDialog ->
            activity.countDownTimer =
                RewardDismissCountdown(
                    binding,
                    label,
                    shownDialog,
                    bindDialog,
                    dialog
                )
                .start()

            binding.apply {
                setOnClickClose(closeClickListener)
                setOnClickConfirm(confirmClickListener)
                setOnClickPay(confirmPayClickListener)

                // Only this activity variant sets the pin drawable on ivType.
                ivType.setImageResource(com.ralveza.takephoto.R.drawable.pin)
            }
        }
    }
}
