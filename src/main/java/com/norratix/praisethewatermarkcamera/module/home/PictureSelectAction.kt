/*
 * Builds a picker request for up to nine images, loaded with Glide, and delivers the result to
 * PictureResultCallback.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.app.Activity
import engine.GlideEngine
import picker.MediaPicker
import picker.MediaPickerModel

class PictureSelectAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // The context is cast to a nullable Activity, so a detached fragment passes null to
        // MediaPicker.
        val request = MediaPickerModel(MediaPicker(fragment.context as Activity?))
        request.setImageEngine(GlideEngine)
        request.setMaxCount(9)
        request.forResult(PictureResultCallback(fragment))
    }
}
