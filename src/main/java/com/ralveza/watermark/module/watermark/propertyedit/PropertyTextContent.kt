/*
 * Composable content that edits a property's value as free text. The field is labelled with the
 * property name and uses its extra as the hint, and changes go through PropertyValueChangeHandler.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.EditTextField

class PropertyTextContent(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        EditTextField(
            label = property.name,
            initialValue = PropertyEditDialogFragment.PropertyValueReader.readFromProperty(propertyValue),
            hint = property.extra!!,
            onValueChange = PropertyValueChangeHandler(propertyValue, property),
        )
    }
}
