package com.ralveza.watermark

import com.amap.api.location.AMapLocation
import com.ralveza.watermark.data.bean.AltitudeWaterMarkWidget
import com.ralveza.watermark.data.bean.LocationWaterMarkWidget
import com.ralveza.watermark.data.bean.PlaceWaterMarkWidget
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(
    val viewModel: WatermarkPanelViewModel
) : FlowCollector<AMapLocation> {
    /**
     * Widgets whose LiveData currently holds null are skipped, so each location fix updates only
     * the widgets present at that moment.
     */
    override suspend fun emit(value: AMapLocation) {
        val placeWidget: PlaceWaterMarkWidget? = viewModel.placeWidget.value
        placeWidget?.city?.set(value.city)
        viewModel.placeWidget.value?.place?.set(value.address)
        val altitudeWidget: AltitudeWaterMarkWidget? = viewModel.altitudeWidget.value
        altitudeWidget?.altitude?.set(value.altitude)
        val locationWidget: LocationWaterMarkWidget? = viewModel.locationWidget.value
        locationWidget?.updateLatLng(
            value.latitude,
            value.longitude
        )
    }
}
