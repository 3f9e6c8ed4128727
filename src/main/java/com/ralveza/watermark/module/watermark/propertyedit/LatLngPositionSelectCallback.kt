/*
 * Handles a pattern choice in the lat/lng editor by updating three copies of it in order: the
 * Compose state that redraws the selector, the PropertyValueLatLng object, and the property's JSON
 * value.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableIntState
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

class LatLngPositionSelectCallback(
    private val propertyLatLng: WatermarkProperty.PropertyValueLatLng,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val selectedPosition: MutableIntState
) : (String, Int) -> Unit {
    override fun invoke(content: String, position: Int) {
        selectedPosition.intValue = position
        // This must be set before the serialization below so that the JSON includes the new
        // position. The content argument is not used.
        propertyLatLng.selectedPosition = position
        // The lat/lng settings are stored in the property value as JSON
        property.value = GlobalContext.get().get<Moshi>()
            .adapter(WatermarkProperty.PropertyValueLatLng::class.java)
            .toJson(propertyLatLng)
    }
}
