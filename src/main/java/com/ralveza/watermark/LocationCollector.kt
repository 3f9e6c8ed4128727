/*
 * Pushes each collected location into the view model's place, altitude and location widgets; a
 * widget whose LiveData currently holds null is skipped by the safe calls.
 */
package com.ralveza.watermark

import com.amap.api.location.AMapLocation
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(
    val viewModel: WatermarkPanelViewModel
) : FlowCollector<AMapLocation> {
    override suspend fun emit(value: AMapLocation) {
        viewModel.placeWidget.value?.city?.set(value.city)
        viewModel.placeWidget.value?.place?.set(value.address)
        viewModel.altitudeWidget.value?.altitude?.set(value.altitude)
        viewModel.locationWidget.value?.updateLatLng(
            value.latitude,
            value.longitude
        )
    }
}
