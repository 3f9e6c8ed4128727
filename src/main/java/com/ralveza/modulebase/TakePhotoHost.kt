package com.ralveza.modulebase

import android.view.View

/**
 * The activity hosting the photo/video fragments: told when their preview runs and when a capture starts.
 */
interface TakePhotoHost {
    fun onStartPreview()

    fun onStopPreview()

    fun onStartCapture(v: View)
}
