/*
 * Saves every item in the batch activity's image list, with its watermark, into a DCIM folder
 * named after the app. It shows a progress dialog and disables the triggering view while it runs.
 * For each index it captures the watermark view of the fragment tagged "f" plus that index. For a
 * video it passes a scaled overlay to the VideoExporter from Koin; for an image it merges the
 * watermark into a JPEG written on the IO dispatcher.
 */
package com.ralveza.watermark

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import androidx.core.graphics.scale
import com.luck.picture.lib.entity.LocalMedia
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import com.ralveza.watermark.util.WatermarkRenderer
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import util.ToastUtils

suspend fun saveWatermarkedImages(
    view: View,
    activity: AddWatermarkBatchActivity
) {
    // Disabling the view keeps a second save from starting; it is turned back on only after every
    // item has been handled.
    view.isEnabled = false

    val progressDialog = ProgressDialog.show(
        activity,
        null,
        "正在保存中",true
    )

    progressDialog.max = activity.imageList.size

    for (index in activity.imageList.indices) {
        progressDialog.setMessage("正在保存中:${index + 1}/${activity.imageList.size}")
        // The cast throws if no fragment with the tag f<index> exists, so every page must already
        // have been created.
        val watermarkedImage = (activity.supportFragmentManager.findFragmentByTag("f$index") as AddWatermarkBatchPagerFragment).getWatermarkView().captureBitmap()

        val saveDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), activity.getString(R.string.app_name)
        )
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }

        val media = LocalMedia.generateLocalMedia(activity, activity.imageList[index])

        // The name is the current time in milliseconds; a mime type containing "video" gets .mp4,
        // and any other type gets .jpg.
        val destFile = File(saveDir, "${System.currentTimeMillis()}." + if (media.mimeType.contains("video")) "mp4" else "jpg")
        if (media.mimeType.contains("video")) {
            // For example, a 1080-wide video and a 540-wide capture give scale 2, so the overlay
            // grows to 1080 wide and twice its height, keeping its aspect ratio.
            val scale = media.width.toFloat() / watermarkedImage.width.toFloat()

            val videoWatermark = watermarkedImage.scale(
                (scale * watermarkedImage.width).toInt(),
                (scale * watermarkedImage.height).toInt()
            )
            activity.get<VideoExporter>()
                .saveVideo(activity.imageList[index], videoWatermark, destFile.toString(), null)
        } else {
            val bitmap = WatermarkRenderer.mergeWatermark(
                activity,
                activity.imageList[index],
                watermarkedImage
            )
            // Only the file write moves to the IO dispatcher; compression uses full JPEG quality.
            withContext(Dispatchers.IO) {
                destFile.outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            }
        }
        // Asks the media scanner to scan the saved file after each item.
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(destFile.toString()),
            null,
            null
        )
    }
    progressDialog.dismiss()

    ToastUtils.show(activity, "保存成功")
    view.isEnabled = true
}

/** The save as a coroutine body, for `launch(block = ...)`; the continuation is the coroutine's own. */
class SaveWatermarkedImagesCoroutine(
    val view: View,
    val activity: AddWatermarkBatchActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveWatermarkedImages(view, activity)
}
