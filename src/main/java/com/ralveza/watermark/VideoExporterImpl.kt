/*
 * Writes a copy of the video at mediaPath to destPath with the overlay bitmap drawn on each frame.
 * saveVideo starts the work off the main thread and reports only success or failure. export walks
 * the frames in decode order, passes each one through withOverlay, and finishes the encoder so the
 * file is complete before the callback runs. withOverlay turns a decoded frame into an Android
 * bitmap, lets the renderer draw on it, and packs the result back into an RGB picture.
 */
package com.ralveza.watermark

import android.graphics.Bitmap
import com.ralveza.watermark.util.WatermarkRenderer
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jcodec.api.FrameGrab
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.jcodec.scale.ColorUtil

/**
 * Burns the overlay into every frame of the video (jcodec: decode each H.264 frame, draw the overlay
 * with [WatermarkRenderer.draw], encode again at the source's frame rate). The sound track is not
 * carried over. Runs on IO; [progress] gets true on the main thread once destPath is written.
 */
class VideoExporterImpl : VideoExporter {

    override fun saveVideo(
        mediaPath: String,
        bitmap: Bitmap,
        destPath: String,
        progress: ((Boolean) -> Unit)?
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Any exception from opening, decoding or encoding lands here. The partial output file
            // is removed so a failed export leaves nothing at destPath, and the callback gets
            // false.
            val ok = runCatching { export(File(mediaPath), bitmap, File(destPath)) }
                .onFailure { File(destPath).delete() }
                .isSuccess
            // The callback runs on the main thread so it can touch views; a null callback is
            // skipped.
            withContext(Dispatchers.Main) { progress?.invoke(ok) }
        }
    }

    private fun export(source: File, overlay: Bitmap, dest: File) {
        NIOUtils.readableChannel(source).use { channel ->
            val grab = FrameGrab.createFrameGrab(channel)
            val meta = grab.videoTrack.meta
            // Frames per second come from the track's totals, rounded: 300 frames over 10.0 s
            // gives 30. A sparse clip that rounds to 0 is raised to 1.
            val fps = (meta.totalFrames / meta.totalDuration).roundToInt().coerceAtLeast(1)
            val encoder = SequenceEncoder.createSequenceEncoder(dest, fps)
            var frame = grab.nativeFrame
            while (frame != null) {
                encoder.encodeNativeFrame(withOverlay(frame, overlay))
                frame = grab.nativeFrame
            }
            encoder.finish()
        }
    }

    private fun withOverlay(frame: Picture, overlay: Bitmap): Picture {
        val width = frame.croppedWidth
        val height = frame.croppedHeight
        val rgb = Picture.create(frame.width, frame.height, ColorSpace.RGB)
        ColorUtil.getTransform(frame.color, ColorSpace.RGB).transform(frame, rgb)
        val data = rgb.getPlaneData(0)
        val stride = frame.width
        // The code treats each byte as its value minus 128, so adding 128 gives 0..255. Rows are
        // stepped by the full, uncropped width, so the padding columns past the cropped width are
        // skipped.
        val pixels = IntArray(width * height) { i ->
            val offset = 3 * ((i / width) * stride + i % width)
            (0xff shl 24) or ((data[offset] + 128) shl 16) or ((data[offset + 1] + 128) shl 8) or (data[offset + 2] + 128)
        }
        val image = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        WatermarkRenderer.draw(image, overlay).getPixels(pixels, 0, width, 0, 0, width, height)
        // The output has the cropped size, so the decoded frame's padding is dropped. Each channel
        // is shifted back by 128 to match the signed form read above.
        val out = Picture.create(width, height, ColorSpace.RGB)
        val outData = out.getPlaneData(0)
        pixels.forEachIndexed { i, pixel ->
            outData[3 * i] = ((pixel shr 16 and 0xff) - 128).toByte()
            outData[3 * i + 1] = ((pixel shr 8 and 0xff) - 128).toByte()
            outData[3 * i + 2] = ((pixel and 0xff) - 128).toByte()
        }
        return out
    }
}
