package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class PropertyValueUpdater(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) : (String) -> Unit {
    /**
     * The state write drives recomposition; the property write keeps the value on the bean.
     */
    override fun invoke(value: String) {
        propertyValue.value = value
        property.value = value
    }
}
