package com.ralveza.camera.widget

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.ralveza.camera.R

class CameraPermissionDialogConfigurer(private val activity: FragmentActivity, private val preview: Preview) : (CommonBindDialog) -> Unit {
    /**
     * Gives the dialog its camera layout and the action that fills it in.
     */
    override fun invoke(it: CommonBindDialog) {
        it.bindLayout = R.layout.dialog_camera
        it.bindAction = CameraPermissionDialogAction(activity, preview)
    }
}
