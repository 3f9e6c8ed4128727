/*
 * Writes a chosen string into both the Compose state, so the UI recomposes, and the property's
 * stored value. The position argument is ignored.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class PropertyStringCallback(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) : (String, Int) -> Unit {
    override fun invoke(string: String, position: Int) {
        propertyValue.value = string
        property.value = string
    }
}
