/*
 * Assigns one watermark view to the indexed page's panel view model, so that applyToPages can
 * spread it across pages.
 */
package com.ralveza.watermark

import androidx.lifecycle.MutableLiveData
import com.ralveza.watermark.data.bean.WatermarkProperty

class SetWatermarkViewAction(
    private val activity: AddWatermarkBatchActivity,
    private val watermark: WatermarkProperty.WatermarkView
) : (Int) -> Unit {
    /**
     * The LiveData is cast to MutableLiveData for the assignment; the lookup throws if that page's
     * fragment is missing.
     */
    override fun invoke(index: Int) {
        (AddWatermarkBatchActivity.getViewModelAt(activity, index).watermarkView as MutableLiveData<WatermarkProperty.WatermarkView>).value =
            watermark
    }
}
