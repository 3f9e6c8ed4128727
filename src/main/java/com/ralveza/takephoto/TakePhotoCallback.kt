package com.ralveza.takephoto

import java.io.File

/**
 * The host of [TakePhotoFragment]: saves a captured photo (the temporary capture file), or reports the failure.
 */
interface TakePhotoCallback {
    fun savePhotoResult(result: Result<File>)
}
