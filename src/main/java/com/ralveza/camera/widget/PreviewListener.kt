package com.ralveza.camera.widget

/**
 * Two callbacks: one receives a Preview, and the other receives an Int second.
 */
interface PreviewListener {
    fun onPreviewAttached(preview: Preview)

    fun onCountdownTick(second: Int)
}
