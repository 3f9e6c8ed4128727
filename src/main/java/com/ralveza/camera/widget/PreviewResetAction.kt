package com.ralveza.camera.widget

/**
 * Restarts the camera preview when invoked and keeps no other state.
 */
class PreviewResetAction(private val preview: Preview): () -> Unit {
    override fun invoke() {
        preview.startCamera()
    }
}
