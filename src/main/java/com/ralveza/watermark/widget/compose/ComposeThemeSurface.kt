/*
 * Wraps content in the default MaterialTheme with a white Surface behind it, so these pages share
 * one background.
 */
package com.ralveza.watermark.widget.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 编辑页 Compose 内容的主题与白色底
 */
@Composable
fun ComposeThemeSurface(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(color = Color.White, content = content)
    }
}
