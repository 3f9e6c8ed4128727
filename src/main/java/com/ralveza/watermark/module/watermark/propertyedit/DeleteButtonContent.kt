/*
 * Shows the delete area through LoadingOverlay. It passes a flag telling whether the property is
 * custom, plus a PropertyDeleteAction as the callback.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.widget.compose.LoadingOverlay

/** 删除按钮区：按是否为自定义属性传入状态 */
class DeleteButtonContent(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) {
    @Composable
    fun ColumnScope.Content() {
        // This is true only when the property has a custom id, so built-in properties pass false.
        val show = property.propertyCustomId != null
        LoadingOverlay.show(
            value = show,
            callback = PropertyDeleteAction(property, fragment),
        )
    }
}
