package com.ralveza.watermark

import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.WatermarkDialogUpdatingLottieBinding

/**
 * Quick menu "当前时间": the updating dialog, while the time widget is set to now; the clock then ticks on from there.
 */
class UpdateTimeDialogBuilder(private val fragment: WatermarkPanelFragment) :
    (CommonBindDialog<WatermarkDialogUpdatingLottieBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<WatermarkDialogUpdatingLottieBinding>) {
        dialog.layoutId = R.layout.watermark_dialog_updating_lottie
        dialog.bindAction = { binding, _ ->
            fragment.viewModel.timeWidget.value?.time?.set(System.currentTimeMillis())
            binding.root.post { dialog.dismissAllowingStateLoss() }
        }
    }
}
