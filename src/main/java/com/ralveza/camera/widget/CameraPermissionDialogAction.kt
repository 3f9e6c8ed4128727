/*
 * Binds the camera-permission dialog layout and fills in the title and description. The confirm
 * button delegates to CameraPermissionClickListener, and cancel only closes the dialog.
 * CameraPermissionDialogConfigurer installs this class as the dialog's bindAction.
 */
package com.ralveza.camera.widget

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.ralveza.camera.databinding.DialogCameraBinding

/**
 * 设置权限弹框
 */
class CameraPermissionDialogAction(private val activity: FragmentActivity, private val preview: Preview) :
    (DialogCameraBinding, Dialog?) -> Unit {

    override fun invoke(binding: DialogCameraBinding, dialog: Dialog?) {
        binding.tvPermission.text = "相机权限"
        binding.tvPermissionDesc.text = "用于相机拍摄"

        binding.tvSure.setOnClickListener(CameraPermissionClickListener(activity, dialog, preview))
        binding.tvCancel.setOnClickListener {
            dialog?.cancel()
        }
    }
}
