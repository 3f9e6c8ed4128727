/*
 * Column content for the weather panel. On first composition it launches a weather refresh, then
 * shows a loading overlay driven by the refreshing flag. Both flags are remembered, so they
 * survive recomposition but reset if this content leaves composition and returns.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.ralveza.watermark.widget.compose.LoadingOverlay
import kotlinx.coroutines.launch

class MainColumnContent(
    private val fragment: PropertyEditDialogFragment,
    private val weatherLiveResult: MutableState<LocalWeatherLiveResult?>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        // 定义状态变量
        val isRefreshing = remember { mutableStateOf(false) }
        val initRequest = remember { mutableStateOf(true) }

        // 首次进入时去获取天气
        if (initRequest.value) {
            isRefreshing.value = true
            initRequest.value = false
            // Runs in the fragment's lifecycle scope, so the request is cancelled when the
            // fragment is destroyed, not when this content leaves composition.
            fragment.lifecycleScope.launch {
                RefreshWeatherAction(fragment, isRefreshing, weatherLiveResult).refresh()
            }
        }

        LoadingOverlay.Show(isRefreshing.value, WeatherRefreshAction(fragment, isRefreshing, weatherLiveResult))
    }
}
