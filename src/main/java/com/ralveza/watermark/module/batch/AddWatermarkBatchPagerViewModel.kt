package com.ralveza.watermark.module.batch

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralveza.watermark.WatermarkPanelViewModel
import com.welsalia.base.arch.BaseViewModel

/** A batch page: its panel's view model, and the location refresh the batch screen asks of it. */
class AddWatermarkBatchPagerViewModel(app: Application) : BaseViewModel(app) {

    lateinit var watermarkPanelViewModel: WatermarkPanelViewModel

    /** True while a location refresh waits for the page to show the panel's update-location dialog. */
    val locationRequest = MutableLiveData(false)

    fun onLocationClick(v: View) {
        locationRequest.value = true
    }
}
