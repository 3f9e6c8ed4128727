/*
 * Serves as the setup callback for the reward edit dialog: it starts a RewardDialogWorker with the
 * binding, text and dialog references, stores the returned timer on the fragment, then wires the
 * close, confirm and pay listeners.
 */
package com.ralveza.watermark

import android.app.Dialog
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import kotlin.jvm.internal.Ref

internal class RewardEditDialogInitializer(
    private val fragment: WatermarkPanelFragment,
    private val closeClickListener: View.OnClickListener,
    private val confirmClickListener: View.OnClickListener,
    private val confirmPayClickListener: View.OnClickListener,
    private val text: String,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRewardEditBinding>>,
    private val thisBindDialog: CommonBindDialog<DialogRewardEditBinding>
) : Function2<DialogRewardEditBinding, Dialog, Unit> {
    override fun invoke(binding: DialogRewardEditBinding, dialog: Dialog) {
        // Storing the started timer on the fragment keeps it reachable after this callback
        // returns.
        fragment.countDownTimer = RewardDialogWorker(
            binding,
            text,
            dialog,
            bindDialog,
            thisBindDialog,
            fragment
        ).start()

        binding.setOnClickClose(closeClickListener)
        binding.setOnClickConfirm(confirmClickListener)
        binding.setOnClickPay(confirmPayClickListener)
    }
}
