package com.ralveza.watermark.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong

/**
 * The live values a watermark template shows; each widget is hidden until its property is found.
 */
open class WaterMarkWidget {
    val isShow = ObservableBoolean(false)
}

/** 时间 (epoch milliseconds) */
class TimeWaterMarkWidget : WaterMarkWidget() {
    val time = ObservableLong(System.currentTimeMillis())
}

/** 地点 */
class PlaceWaterMarkWidget : WaterMarkWidget() {
    val city = ObservableField<String?>()
    val place = ObservableField<String?>()
}

/** 天气 */
class WeatherWaterMarkWidget : WaterMarkWidget() {
    val weather = ObservableField<String>("")
}

/** 海拔 (m) */
class AltitudeWaterMarkWidget : WaterMarkWidget() {
    val altitude = ObservableField(0.0)
}

/** 经纬度 */
class LocationWaterMarkWidget : WaterMarkWidget() {
    val propertyValue = ObservableField(WatermarkProperty.PropertyValueLatLng())

    /** Keeps the chosen pattern and sets the new coordinates. */
    fun updateLatLng(lat: Double, lng: Double) {
        propertyValue.set(propertyValue.get()!!.copy(lat = lat, lng = lng))
    }
}

/** 文字项: a property's name and value */
class TextItemWaterMarkWidget(
    val name: ObservableField<String>,
    val value: ObservableField<String?>,
) : WaterMarkWidget()
