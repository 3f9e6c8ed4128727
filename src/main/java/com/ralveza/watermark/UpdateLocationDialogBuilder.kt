package com.ralveza.watermark

import androidx.lifecycle.lifecycleScope
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.WatermarkDialogUpdatingLottieBinding
import kotlinx.coroutines.launch

/**
 * Quick menu "实时定位": the updating dialog while one location fix refreshes place, altitude and lat/lng.
 */
class UpdateLocationDialogBuilder(private val fragment: WatermarkPanelFragment) :
    (CommonBindDialog<WatermarkDialogUpdatingLottieBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<WatermarkDialogUpdatingLottieBinding>) {
        dialog.layoutId = R.layout.watermark_dialog_updating_lottie
        dialog.cancelable(false)
        dialog.bindAction = { _, _ ->
            dialog.lifecycleScope.launch { LocationFlowCollector(dialog, fragment)() }
        }
    }
}
