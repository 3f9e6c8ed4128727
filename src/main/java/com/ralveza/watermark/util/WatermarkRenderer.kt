package com.ralveza.watermark.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Draws the watermark panel snapshot onto a photo: the snapshot is scaled to the photo's width and
 * laid on its bottom edge, where the panel's watermark is anchored (bottom/start margins).
 */
object WatermarkRenderer {

    /** Decodes [photo] (off the main thread: Glide's submit().get()) and returns it with [panelBitmap] drawn over it. */
    suspend fun render(owner: LifecycleOwner, photo: File, panelBitmap: Bitmap): Bitmap =
        draw(loadBitmap(owner, photo), panelBitmap)

    /** The batch form: the image at [imagePath] with [watermark] drawn over it. */
    fun mergeWatermark(owner: LifecycleOwner, imagePath: String, watermark: Bitmap): Bitmap =
        runBlocking(Dispatchers.IO) { render(owner, File(imagePath), watermark) }

    /** The same render for a fragment's photos, run on IO. */
    val renderJob = RenderJob()

    class RenderJob {
        suspend fun render(fragment: Fragment, file: File, watermark: Bitmap): Bitmap =
            withContext(Dispatchers.IO) { WatermarkRenderer.render(fragment, file, watermark) }
    }

    /** [overlay] scaled to the width of [photo] and drawn on a mutable copy of it, bottom-aligned. */
    fun draw(photo: Bitmap, overlay: Bitmap): Bitmap {
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        val height = overlay.height * result.width / overlay.width
        Canvas(result).drawBitmap(
            overlay, null, Rect(0, result.height - height, result.width, result.height), null
        )
        return result
    }
}
