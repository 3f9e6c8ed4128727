/*
 * Runs one location request while an updating dialog is shown and hands each fix to a
 * LocationCollector for the panel's view model. It ends with a success toast or a failure toast. A
 * fix with a non-zero error code becomes an exception, and catch shows the failure and ends the
 * flow. onCompletion dismisses the dialog, and the failed flag stops a success toast from
 * following a failure already handled.
 */
package com.ralveza.watermark

import com.amap.api.location.AMapLocation
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.WatermarkDialogUpdatingLottieBinding
import com.ralveza.watermark.module.watermark.propertyedit.LocationUpdatesFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import logging.AppLogger

internal class LocationFlowCollector(
    private val bindDialog: CommonBindDialog<WatermarkDialogUpdatingLottieBinding>,
    private val fragment: WatermarkPanelFragment,
) {
    suspend operator fun invoke() {
        val model = fragment.viewModel
        // Set once the failure was shown, so completing afterwards shows no success.
        var failed = false
        callbackFlow { with(LocationUpdatesFlow(bindDialog)) { requestLocation() } }
            .onEach { location: AMapLocation ->
                if (location.errorCode != 0) throw IllegalArgumentException(location.errorInfo)
            }.catch {
                AppLogger.d(it)
                failed = true
                if (it !is CancellationException) WatermarkPanelFragment.toast(fragment) {
                    icon.setImageResource(R.drawable.toast_fail)
                    text.setText("定位失败，请检查是否开启定位权限")
                }
                // A cancellation (the permission refused) goes on as onCompletion's cause: no success toast.
                if (it is CancellationException) throw it
            }.onCompletion {
                // The dialog is dismissed on every outcome, cancellation included.
                bindDialog.dismissAllowingStateLoss()
                // A non-null cause here is either a cancellation rethrown by catch or an exception
                // thrown inside LocationCollector. catch never sees the latter, because it sits
                // upstream of collection.
                if (it != null) {
                    AppLogger.d(it)
                    if (it !is CancellationException) WatermarkPanelFragment.toast(fragment) {
                        icon.setImageResource(R.drawable.toast_fail)
                        text.setText("定位失败，请检查是否开启定位权限")
                    }
                } else if (!failed) {
                    WatermarkPanelFragment.toast(fragment) {
                        icon.setImageResource(R.drawable.toast_success)
                        text.setText("定位成功")
                    }
                }
            }.collect(LocationCollector(model))
    }
}
