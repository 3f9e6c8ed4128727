/*
 * A setup lambda for CommonBindDialog. It sets the layout to R.layout.dialog_camera and installs
 * CameraPermissionDialogAction as the binder. The layout must be the one DialogCameraBinding was
 * generated from.
 */
package com.ralveza.camera.widget

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.ralveza.camera.R
import com.ralveza.camera.databinding.DialogCameraBinding

class CameraPermissionDialogConfigurer(private val activity: FragmentActivity, private val preview: Preview) : (CommonBindDialog<DialogCameraBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCameraBinding>) {
        dialog.layoutId = R.layout.dialog_camera
        dialog.bindAction = CameraPermissionDialogAction(activity, preview)
    }
}
