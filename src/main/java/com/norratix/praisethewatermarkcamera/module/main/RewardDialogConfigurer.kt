/*
 * Sets up a CommonBindDialog for the reward layout. It uses no background dim and a 0.8 width
 * scale. It installs a RewardDialogBinder that receives this same dialog instance, which lets the
 * countdown's finish step show the rewarded video from it.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.view.View
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.DialogRewardBinding
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

internal class RewardDialogConfigurer(
    private val mainActivity: MainActivity,
    private val rewardCloseClickListener: View.OnClickListener,
    private val rewardConfirmClickListener: View.OnClickListener,
    private val rewardBindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRewardBinding>>,
) : (CommonBindDialog<DialogRewardBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogRewardBinding>) {
        dialog.layoutId = R.layout.dialog_reward
        // A dim amount of 0.0f leaves the content behind the dialog undarkened.
        dialog.setDimAmount(0.0f)
        dialog.setWidthScale(0.8f)
        // The binder runs later, when the dialog binds its layout, not during this configuration.
        dialog.bindAction = RewardDialogBinder(
            mainActivity = mainActivity,
            rewardCloseClickListener = rewardCloseClickListener,
            rewardConfirmClickListener = rewardConfirmClickListener,
            rewardBindDialogRef = rewardBindDialogRef,
            rewardBindDialog = dialog,
        )
    }
}
