/*
 * Wraps Compose's clickable so that onClick runs only when more than debounceTimeMillis has passed
 * since the last accepted click. The time of that click is kept in remembered state for each
 * composed modifier instance.
 */
package com.ralveza.watermark.module.watermark

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 带有防抖点击效果的自定义 Modifier
 */
class DebounceClickModifier(
    private val debounceTimeMillis: Long, // 防抖时间间隔（毫秒）
    private val onClick: () -> Unit     // 处理点击事件的lambda表达式
) {
    /**
     * Because this is a member extension, callers invoke it inside with(debounceClickModifier) {
     * ... }.
     */
    fun Modifier.clickableWithDebounce(): Modifier = composed {
        // 记录上一次点击的时间（毫秒）
        var lastClickTime by remember { mutableStateOf(0L) }
        clickable {
            val currentTime = System.currentTimeMillis()
            // 如果当前时间与上次点击时间的差值大于防抖时间
            if (currentTime - lastClickTime > debounceTimeMillis) {
                onClick() // 执行点击事件
                // Only accepted clicks move the window. With a 500 ms gap, clicks at 1000, 1400
                // and 1501 fire at 1000 and 1501, and 1400 is dropped.
                lastClickTime = currentTime // 更新上次点击时间
            }
            // 如果在防抖时间内，则忽略点击事件
        }
    }
}
