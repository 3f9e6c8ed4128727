package com.norratix.praisethewatermarkcamera.module.main

import android.media.MediaScannerConnection
import android.net.Uri
import com.ralveza.modulebase.BaseTakePhotoFragment

/** Once the saved photo is scanned, the camera fragment's gallery thumbnail shows it. */
class PhotoScanCompletedListener(val fragment: BaseTakePhotoFragment) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (fragment.view != null) fragment.refreshMedia()
    }
}
