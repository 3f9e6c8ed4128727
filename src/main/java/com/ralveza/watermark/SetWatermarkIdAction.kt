/*
 * Writes a fixed watermark id into the selectedWatermarkId of the indexed page's panel view model.
 */
package com.ralveza.watermark

class SetWatermarkIdAction(
    private val activity: AddWatermarkBatchActivity,
    private val watermarkId: Long
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        AddWatermarkBatchActivity.getViewModelAt(activity, index).selectedWatermarkId.value = watermarkId
    }
}
