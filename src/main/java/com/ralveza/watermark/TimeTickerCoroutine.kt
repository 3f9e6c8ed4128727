/*
 * Advances the widget's time by one second each second, forever, until the calling coroutine is
 * cancelled.
 */
package com.ralveza.watermark

import com.ralveza.watermark.data.bean.TimeWaterMarkWidget
import kotlinx.coroutines.delay

internal class TimeTickerCoroutine(
    private val widget: TimeWaterMarkWidget
) {
    suspend fun tick() {
        delay(1000)
        while (true) {
            widget.time.set(widget.time.get() + 1000)
            delay(1000)
        }
    }
}
