/*
 * Composable hint text asking the user to enter the named property's content here, shown at 16 sp
 * in the theme's onSurface colour.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class PropertyHintText(private val propertyName: String) {

    @Composable
    operator fun invoke() {
        Text(
            "在此处输入${propertyName}内容",
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
