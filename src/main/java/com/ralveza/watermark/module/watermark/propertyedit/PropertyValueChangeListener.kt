package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

/**
 * Same behaviour as PropertyValueChangeHandler: state first, then the property object.
 */
class PropertyValueChangeListener(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
) : (String) -> Unit {
    override fun invoke(text: String) {
        propertyValue.value = text
        property.value = text
    }
}
