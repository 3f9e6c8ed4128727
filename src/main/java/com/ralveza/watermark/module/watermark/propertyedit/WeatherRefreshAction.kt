/*
 * Function object that starts a coroutine in the dialog fragment's lifecycle scope and runs a
 * RefreshWeatherAction with the shared refreshing flag and weather-result state. The coroutine is
 * cancelled when the fragment's lifecycle is destroyed.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.weather.LocalWeatherLiveResult
import kotlinx.coroutines.launch

class WeatherRefreshAction(
    private val fragment: PropertyEditDialogFragment,
    private val isRefreshing: MutableState<Boolean>,
    private val weatherLiveResult: MutableState<LocalWeatherLiveResult?>,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            RefreshWeatherAction(fragment, isRefreshing, weatherLiveResult).refresh()
        }
    }
}
