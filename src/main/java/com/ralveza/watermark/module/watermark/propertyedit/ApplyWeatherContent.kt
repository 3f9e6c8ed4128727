/*
 * Applies newly entered weather text in three places: the Compose state, the weather value, and
 * the property's JSON value, in that order.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

class ApplyWeatherContent(
    private val propertyWeather: WatermarkProperty.PropertyValueWeather,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val propertyWeatherContent: MutableState<String>
) : (String) -> Unit {
    override fun invoke(content: String) {
        propertyWeatherContent.value = content

        propertyWeather.content = content
        // The position is reset before serializing, so the stored JSON holds the new content
        // together with `-1`.
        propertyWeather.selectedPosition = -1

        // Throws `IllegalStateException` if Koin has not been started. Moshi is looked up in the
        // global container on each call.
        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        // `property.value` stores the weather value as JSON, so it must be rewritten after the
        // field changes above, or it keeps the old text.
        property.value = koin.get<Moshi>().adapter(WatermarkProperty.PropertyValueWeather::class.java).toJson(propertyWeather)
    }
}
