/*
 * Renders the watermark onto the file in pair.second. WatermarkLoadJob reads pair.first as the
 * result index.
 */
package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import com.ralveza.watermark.util.WatermarkRenderer
import java.io.File

class WatermarkGenerateJob(
    private val fragment: MontageFragment,
    private val pair: Pair<Any?, File>,
    private val watermark: Bitmap
) {
    suspend fun generate() = WatermarkRenderer.renderJob.render(fragment, pair.second, watermark)
}
