package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

class WatermarkLoadJob(
    private val fragment: MontageFragment,
    private val pair: Pair<Any?, File>,
    private val watermark: Bitmap
) {
    suspend fun run() {
        try {
            // Rendering runs on the IO dispatcher; the bitmap store and the count update below run
            // back on the calling context.
            val result = withContext(Dispatchers.IO) {
                WatermarkGenerateJob(fragment, pair, watermark).generate()
            }
            // pair.first must be an Int index. A failed cast is only
            // logged, and the count is not incremented.
            fragment.montageViewModel.bitmaps[pair.first as Int] = result

            // Release the latch once every image has been processed
            if (fragment.loadedCount.incrementAndGet() == fragment.montageViewModel.totalCount.value) {
                fragment.loadLatch.countDown()
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
