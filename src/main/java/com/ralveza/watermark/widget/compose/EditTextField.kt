/*
 * A full-width outlined field with 6dp vertical padding. It is controlled: it shows value and
 * sends every edit to onContentChange, so the caller must pass the new text back or the field will
 * not change.
 */
package com.ralveza.watermark.widget.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 带标题的输入框；fieldTips 为空内容时的提示
 */
@Composable
fun EditTextField(
    label: String,
    value: String,
    singleLine: Boolean = false,
    fieldTips: @Composable () -> Unit = {},
    onContentChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onContentChange,
        label = { Text(label) },
        placeholder = fieldTips,
        singleLine = singleLine,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
    )
}
