/*
 * Reacts to recording events. On Start it logs and removes preview.overlayView. On Finalize it
 * reports outputFile on success or the error cause on failure, then restarts the camera. Every
 * event, including the kinds not handled here, is forwarded last to the optional listener.
 */
package com.ralveza.camera.widget

import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import logging.AppLogger
import java.io.File

/**
 * 录制视频事件监听
 */
class VideoRecordConsumer(
    private val preview: Preview,
    private val callback: (Result<File>) -> Unit, private val outputFile: File,
    private val listener: ((VideoRecordEvent) -> Unit)?
) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Start) {
            AppLogger.log("captureVideo, recordEvent: $event")
            preview.removeView(preview.overlayView)
        } else if (event is VideoRecordEvent.Finalize) {
            if (!event.hasError()) {
                val msg = "Video capture succeeded: " +
                        event.outputResults.outputUri
                AppLogger.log("captureVideo, recordEvent: $msg")

                // The callback receives outputFile, not the output URI that was logged.
                callback(Result.success(outputFile))
            } else {
                AppLogger.log("Video capture ends with error: " + event.error)
                // The cause can be null on an error finalize, so a fallback Throwable ensures the
                // callback always gets a failure.
                callback(Result.failure(event.cause ?: Throwable("未知错误")))
            }
            // Runs after both the success and the failure branch.
            preview.startCamera()
        }

        listener?.invoke(event)
    }

}
