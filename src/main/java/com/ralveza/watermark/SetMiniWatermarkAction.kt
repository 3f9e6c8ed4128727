/*
 * Sets a given mini watermark on one page's panel view model; it is passed to applyToPages as its
 * action.
 */
package com.ralveza.watermark

import androidx.lifecycle.MutableLiveData
import com.ralveza.watermark.data.bean.MiniWatermark

class SetMiniWatermarkAction(
    private val activity: AddWatermarkBatchActivity,
    private val miniWatermark: MiniWatermark
) : (Int) -> Unit {
    /**
     * Casts the exposed LiveData to MutableLiveData so the value can be assigned.
     */
    override fun invoke(index: Int) {
        (AddWatermarkBatchActivity.getViewModelAt(activity, index).selectedMiniWatermark as MutableLiveData<MiniWatermark?>).value =
            miniWatermark
    }
}
