/*
 * Performs the same binding as CameraPermissionDialogAction, but builds the confirm handler inline
 * instead of using CameraPermissionClickListener. The resulting behavior is identical: the same
 * two texts, the same permission request with a PreviewRetryAction, and the same cancel handling.
 */
package com.ralveza.camera.widget

import android.Manifest
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionRequester
import com.ralveza.camera.R
import com.ralveza.camera.databinding.DialogCameraBinding

class CameraPermissionDialogBinder(
    private val activity: FragmentActivity,
    private val preview: Preview
) : (DialogCameraBinding, Dialog?) -> Unit {
    override fun invoke(binding: DialogCameraBinding, dialog: Dialog?) {
        binding.tvPermission.text = "相机权限"
        binding.tvPermissionDesc.text = "用于相机拍摄"

        // The order matches CameraPermissionClickListener: the permission request is issued first,
        // then the dialog is cancelled. The preview restart depends only on the retry action, not
        // on the dialog.
        binding.tvSure.setOnClickListener {
            PermissionRequester.request(
                activity,
                Manifest.permission.CAMERA,
                activity.getString(R.string.permission_desc_camera),
                activity.getString(R.string.permission_denied_camera_toast),
                PreviewRetryAction(preview)
            )
            dialog?.cancel()
        }
        binding.tvCancel.setOnClickListener {
            dialog?.cancel()
        }
    }
}
