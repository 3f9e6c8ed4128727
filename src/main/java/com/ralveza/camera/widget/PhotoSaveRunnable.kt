/*
 * The success counterpart of CaptureErrorRunnable. It reports value paired with file, then calls
 * onCaptureFinished with pair.element as read at run time.
 */
package com.ralveza.camera.widget

import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 拍照保存
 */
class PhotoSaveRunnable(
    private val preview: Preview, private val file: File,
    private val value: Any?,
    private val result: (path: Result<Pair<*, *>>) -> Unit,
    private val pair: Ref.ObjectRef<Pair<*, *>?>,
) : Runnable {

    override fun run() {
        result(Result.success(value to file))
        preview.onCaptureFinished(pair.element)
    }
}
