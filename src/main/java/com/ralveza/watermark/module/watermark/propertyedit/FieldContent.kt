/*
 * Renders one property's input field through the fragment, labelled with the property name. Each
 * edit goes to a PropertyValueChangeHandler, which updates both the shared text state and the
 * property.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

/** 单属性输入框区域（editable 使用默认值） */
class FieldContent(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) {
    @Composable
    fun ColumnScope.Content() {
        val title = property.name
        fragment.propertyField(
            label = title,
            value = PropertyEditDialogFragment.PropertyValueReader.read(propertyValue),
            onValueChange = PropertyValueChangeHandler(propertyValue, property)
        )
    }
}
