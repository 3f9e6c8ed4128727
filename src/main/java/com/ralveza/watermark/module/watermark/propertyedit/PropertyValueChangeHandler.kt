/*
 * Text-change callback that writes each new text into both the UI state and the property's value,
 * so the two stay equal after every edit.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class PropertyValueChangeHandler(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
) : (String) -> Unit {
    override fun invoke(text: String) {
        propertyValue.value = text
        property.value = text
    }
}
