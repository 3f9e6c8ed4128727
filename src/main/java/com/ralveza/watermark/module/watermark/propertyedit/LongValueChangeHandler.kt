/*
 * Callback for a millisecond count that stores the number as decimal text in both the UI state and
 * the property, so 1000 becomes "1000".
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class LongValueChangeHandler(
    private val propertyValue: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val timeText = millis.toString()
        propertyValue.value = timeText
        property.value = timeText
    }
}
