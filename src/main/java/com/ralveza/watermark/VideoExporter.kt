package com.ralveza.watermark

import android.graphics.Bitmap

/**
 * Writes the video at mediaPath to destPath with bitmap as the overlay. The progress callback may
 * be null; it gets whether destPath was written.
 */
interface VideoExporter {
    fun saveVideo(
        mediaPath: String,
        bitmap: Bitmap,
        destPath: String,
        progress: ((Boolean) -> Unit)?
    )
}
