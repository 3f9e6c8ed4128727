/*
 * Shows the property's name as a read-only label through the fragment's nameLabel, and nothing
 * here changes the property.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralveza.watermark.data.bean.WatermarkProperty

/** 属性名称标签区 */
class PropertyNameLabel(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) {
    @Composable
    fun ColumnScope.Content() {
        fragment.nameLabel(text = property.name)
    }
}
