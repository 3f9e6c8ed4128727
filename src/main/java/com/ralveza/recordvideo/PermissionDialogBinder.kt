/*
 * Fills a camera dialog binding with the audio-recording permission texts and wires its two
 * buttons. Confirming asks the given fragment for RECORD_AUDIO with request code 0 and then closes
 * the dialog, while cancelling only closes it.
 */
package com.ralveza.recordvideo

import android.Manifest
import android.app.Dialog
import com.ralveza.camera.databinding.DialogCameraBinding

class PermissionDialogBinder(private val fragment: RecordVideoFragment) : (DialogCameraBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCameraBinding, dialog: Dialog) {
        binding.tvPermission.text = "录音权限"
        binding.tvPermissionDesc.text = "用于视频拍摄记录声音"
        binding.tvSure.setOnClickListener {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
}
