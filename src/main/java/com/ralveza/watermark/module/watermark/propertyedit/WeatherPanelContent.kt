/*
 * Renders the weather property editor as a Compose column: a top spacer, then an editable option
 * list bound to the shared content and selection states. Typed edits go through
 * ApplyWeatherContent. Tapping an option updates both the Compose states and the
 * PropertyValueWeather, then writes the model back into the property's value as JSON using Moshi
 * from Koin.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.amap.api.services.weather.LocalWeatherLive
import com.ralveza.watermark.data.bean.WatermarkProperty.PropertyValueWeather
import com.ralveza.watermark.data.bean.WatermarkProperty.WatermarkPropertyWithProperty
import com.ralveza.watermark.widget.compose.EditableOptionList
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

internal class WeatherPanelContent(
    private val list: List<String>,
    private val propertyWeatherContent: MutableState<String>,
    private val propertyWeather: PropertyValueWeather,
    private val property: WatermarkPropertyWithProperty,
    private val selectedPosition: MutableIntState,
    private val result: LocalWeatherLive?
) {
    /**
     * Because this is a ColumnScope extension operator, callers must invoke it from inside a
     * Column or a similar scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(16.dp))
            EditableOptionList(
                content = propertyWeatherContent.value,
                onValueChange = ApplyWeatherContent(propertyWeather, property, propertyWeatherContent),
                list = list,
                selectedPosition = selectedPosition.intValue,
                onItemClick = { content: String, position: Int ->
                    // A choice is only applied once live weather data has been loaded
                    result?.let {
                        // The Compose states drive the list's shown text and highlight, and the
                        // model fields below keep the same values for serialization.
                        propertyWeatherContent.value = content
                        selectedPosition.intValue = position
                        propertyWeather.content = content
                        propertyWeather.selectedPosition = position
                        val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                        // The whole model, including content and selectedPosition, is serialized,
                        // so the property stores the current choice. Koin must already be started,
                        // or the line above throws.
                        property.value = koin.get<Moshi>()
                            .adapter(PropertyValueWeather::class.java)
                            .toJson(propertyWeather)
                    }
                })
        }
    }
}
