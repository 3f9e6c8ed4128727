/*
 * Holds the edited property in the SavedStateHandle under "property", so a value set by
 * saveProperty outlives process recreation and reaches observers of watermarkProperty.
 * queryLiveWeather chains two callback APIs as suspensions: a single AMap location fix, then a
 * live weather search for that fix's city.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 单个属性的编辑：状态 "property" 为正在编辑的属性（副本）
 */
class PropertyEditViewModel(
    savedStateHandle: SavedStateHandle,
    val propertyCustomDao: PropertyCustomDao,
    private val app: Application,
) : ViewModel() {

    val watermarkProperty: MutableLiveData<WatermarkProperty.WatermarkPropertyWithProperty> =
        savedStateHandle.getLiveData("property")

    /**
     * 保存编辑结果；写库或写入批量副本由水印编辑页按模式完成（它收到弹窗的结果）
     */
    fun saveProperty(property: WatermarkProperty.WatermarkPropertyWithProperty) {
        watermarkProperty.value = property
    }

    /**
     * 当前定位城市的实况天气；无定位或无数据时结果的 liveResult 为 null
     */
    suspend fun queryLiveWeather(): LocalWeatherLiveResult? {
        val location = suspendCancellableCoroutine<AMapLocation> { cont ->
            val client = AMapLocationClient(app)
            // One-shot mode, so the listener fires once.
            client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
            client.setLocationListener {
                // The client is destroyed here and on cancellation. The isActive check keeps a
                // late callback from resuming a finished continuation.
                client.onDestroy()
                if (cont.isActive) cont.resume(it)
            }
            cont.invokeOnCancellation { client.onDestroy() }
            // Started only after the listener and the cancellation handler are in place.
            client.startLocation()
        }
        return suspendCancellableCoroutine { cont ->
            val search = WeatherSearch(app)
            search.query = WeatherSearchQuery(location.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            search.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
                override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
                    // Resumes with whatever arrives, whatever the code, so the caller must check
                    // the result itself.
                    if (cont.isActive) cont.resume(result)
                }

                // Only a live query is made, so forecast callbacks are ignored.
                override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {}
            })
            search.searchWeatherAsyn()
        }
    }
}
