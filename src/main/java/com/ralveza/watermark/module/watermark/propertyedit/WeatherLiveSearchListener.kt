/*
 * Publishes a live-weather search result to Compose state and ends the refresh indicator.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch

class WeatherLiveSearchListener(
    val isRefreshing: MutableState<Boolean>,
    val weatherLiveResult: MutableState<LocalWeatherLiveResult?>
) : WeatherSearch.OnWeatherSearchListener {
    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
        // Cleared for every result code, and `result` may be null, so readers of
        // `weatherLiveResult` must handle null or failed results.
        isRefreshing.value = false
        weatherLiveResult.value = result
    }

    /**
     * Forecast results are ignored, since `RefreshWeatherAction` queries only live weather.
     */
    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {}
}
