package com.ralveza.watermark

import android.graphics.Bitmap

/**
 * Writes the video at mediaPath to destPath with bitmap as the overlay. The progress callback may
 * be null.
 */
interface VideoExporter {
    fun saveVideo(
        mediaPath: String,
        bitmap: Bitmap,
        destPath: String,
        progress: ((Any?) -> Unit)?
    )
}
