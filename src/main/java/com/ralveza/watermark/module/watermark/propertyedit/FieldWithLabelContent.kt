/*
 * Renders the same property field as FieldContent but passes editable = true explicitly. The label
 * is the property name, and each edit updates both the shared text state and the property's value.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class FieldWithLabelContent(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) {
    @Composable
    fun ColumnScope.Content() {
        fragment.propertyField(
            label = property.name, value = PropertyEditDialogFragment.PropertyValueReader.read(propertyValue), editable = true,
            onValueChange = PropertyValueChangeHandler(propertyValue, property)
        )
    }
}
