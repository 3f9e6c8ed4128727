package com.ralveza.recordvideo

import com.rainy.dialog.CommonBindDialog
import com.ralveza.camera.R
import com.ralveza.camera.databinding.DialogCameraBinding

/**
 * The record-audio permission dialog: the camera permission layout, filled by [PermissionDialogBinder].
 */
class RecordAudioPermissionDialog(private val fragment: RecordVideoFragment) : (CommonBindDialog<DialogCameraBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCameraBinding>) {
        dialog.layoutId = R.layout.dialog_camera
        dialog.bindAction = PermissionDialogBinder(fragment)
    }
}
