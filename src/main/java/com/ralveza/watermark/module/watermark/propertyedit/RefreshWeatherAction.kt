/*
 * Runs one weather refresh. It gets a single location through a callback flow, starts an
 * asynchronous live-weather search for that location's city, and publishes the result to shared
 * Compose state. `isRefreshing` is cleared either by the search listener or, if the location flow
 * fails or is cancelled, by `onCompletion`.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.amap.api.location.AMapLocation
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onCompletion

class RefreshWeatherAction(
    private val fragment: PropertyEditDialogFragment,
    private val isRefreshing: MutableState<Boolean>,
    private val weatherLiveResult: MutableState<LocalWeatherLiveResult?>
) {
    suspend fun refresh() {
        isRefreshing.value = true
        // The flow is cold, so permission and location are requested only when `collect` runs
        // below.
        val flow = callbackFlow<AMapLocation> { with(LocationUpdatesFlow(fragment)) { requestLocation() } }
        // Suspends until the location flow closes, after one location or a permission denial. A
        // denial starts no weather search, so the flag is cleared here.
        flow.onCompletion { if (it != null) isRefreshing.value = false }
            .collect(WeatherLocationCollector(fragment, isRefreshing, weatherLiveResult))
    }

    class WeatherLocationCollector(
        private val fragment: PropertyEditDialogFragment,
        private val isRefreshing: MutableState<Boolean>,
        private val weatherLiveResult: MutableState<LocalWeatherLiveResult?>
    ) : FlowCollector<AMapLocation> {
        override suspend fun emit(value: AMapLocation) {
            // `requireContext` throws if the fragment is detached when the location arrives.
            val mWeatherSearch = WeatherSearch(fragment.requireContext().applicationContext)
            // Only the city name from the location is used, with the live weather type, so only
            // the live callback of the listener reports.
            mWeatherSearch.query = WeatherSearchQuery(value.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            mWeatherSearch.setOnWeatherSearchListener(WeatherLiveSearchListener(isRefreshing, weatherLiveResult))
            // Returns at once, so the flow can complete while `isRefreshing` stays true until the
            // listener fires.
            mWeatherSearch.searchWeatherAsyn()
        }
    }
}
