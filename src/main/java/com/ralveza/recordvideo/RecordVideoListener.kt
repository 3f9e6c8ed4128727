/*
 * Callbacks that a hosting fragment or activity implements to receive photo files, recording
 * events and failures.
 */
package com.ralveza.recordvideo

import androidx.camera.video.VideoRecordEvent
import java.io.File

interface RecordVideoListener {
    fun onFileResult(result: Result<File>)

    fun onRecordEvent(event: VideoRecordEvent)

    fun onFailure(result: Result<File>)
}
