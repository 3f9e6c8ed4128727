/*
 * Writes a fixed mini watermark id into one page's panel view model, as an applyToPages action.
 */
package com.ralveza.watermark

class SetMiniWatermarkIdAction(
    private val activity: AddWatermarkBatchActivity,
    private val miniWatermarkId: Long
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        AddWatermarkBatchActivity.getViewModelAt(activity, index).selectedMiniWatermarkId.value =
            miniWatermarkId
    }
}
