/*
 * Displays the property's current value through LoadingOverlay.valueText, reading property.value
 * each time the content is composed.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.LoadingOverlay

/** 当前值区：展示属性值 */
class PropertyValueLabel(private val property: WatermarkProperty.WatermarkPropertyWithProperty) {
    @Composable
    fun ColumnScope.Content() = LoadingOverlay.valueText(text = property.value)
}
