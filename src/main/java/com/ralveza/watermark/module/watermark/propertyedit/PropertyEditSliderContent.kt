/*
 * Composable editor for a property whose value is held as a string of epoch milliseconds. It shows
 * DateTimeContent, and edits go to LongValueChangeHandler along with the state and the property.
 * It is an extension on ColumnScope, so it must be called inside a Column.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.DateTimeContent

class PropertyEditSliderContent(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Text that does not parse as a Long, such as "" or "abc", throws NumberFormatException;
        // it is caught here so the editor starts at the current time.
        val time = try {
            propertyValue.value.toLong()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
        DateTimeContent(
            time,
            LongValueChangeHandler(propertyValue, property)
        )
    }
}
