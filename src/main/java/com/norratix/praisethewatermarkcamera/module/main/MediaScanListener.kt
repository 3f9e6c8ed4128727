/*
 * When a media scan completes, asks the RecordVideoFragment at cameraFragment to refresh its
 * media. The path and uri are not read. A missing fragment or one of another type does nothing.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.media.MediaScannerConnection
import android.net.Uri
import com.norratix.praisethewatermarkcamera.R
import com.ralveza.recordvideo.RecordVideoFragment

class MediaScanListener(val activity: MainActivity) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        (activity.supportFragmentManager.findFragmentById(R.id.cameraFragment) as? RecordVideoFragment)?.refreshMedia()
    }

}
