/*
 * Reports a failed capture to result as Result.failure, then calls preview.onCaptureFinished.
 * pair.element is read when run executes, not when the Runnable is built, because the Ref is a
 * shared holder.
 */
package com.ralveza.camera.widget

import androidx.camera.core.ImageCaptureException
import kotlin.jvm.internal.Ref

/**
 * 捕获到异常
 */
class CaptureErrorRunnable(
    private val result: (path: Result<Pair<*, *>>) -> Unit,
    private val exception: ImageCaptureException, private val pair: Ref.ObjectRef<Pair<*, *>?>,
    private val preview: Preview
) : Runnable {

    override fun run() {
        result(Result.failure(exception))
        preview.onCaptureFinished(pair.element)
    }
}
