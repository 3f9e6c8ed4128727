/*
 * Renders the dialog's confirm button through the fragment and wires its press to a
 * ConfirmResultAction, which posts the edited property and closes the dialog.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ralveza.watermark.data.bean.WatermarkProperty

/** 确认按钮区：回传编辑结果给调用方 */
class ConfirmButtonContent(
    private val property: WatermarkProperty.WatermarkPropertyWithProperty,
    private val fragment: PropertyEditDialogFragment,
) {
    @Composable
    fun ColumnScope.Content() {
        fragment.confirmButton(onConfirm = ConfirmResultAction(fragment, property))
    }
}
