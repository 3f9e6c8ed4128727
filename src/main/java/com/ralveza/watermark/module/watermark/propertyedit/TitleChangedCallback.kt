/*
 * Keeps a title's Compose state and the property's name in step, so each edit writes the new text
 * to both.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.runtime.MutableState
import com.ralveza.watermark.data.bean.WatermarkProperty

class TitleChangedCallback(
    private val title: MutableState<String>,
    private val property: WatermarkProperty.WatermarkPropertyWithProperty
) : (String) -> Unit {
    override fun invoke(value: String) {
        title.value = value
        property.name = value
    }
}
