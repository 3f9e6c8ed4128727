/*
 * A click handler that requests the camera permission through PermissionRequester, supplying two
 * string resources. It passes a PreviewRetryAction, which restarts the preview's camera through
 * startCamera. After that it cancels the dialog it was given.
 */
package com.ralveza.camera.widget

import android.Manifest
import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.permission.PermissionRequester
import com.ralveza.camera.R

/**
 * 相机权限点击事件
 */
class CameraPermissionClickListener(
    private val activity: FragmentActivity,
    private val dialog: Dialog?,
    private val preview: Preview

) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionRequester.request(
            activity,
            Manifest.permission.CAMERA,
            activity.getString(R.string.permission_desc_camera),
            activity.getString(R.string.permission_denied_camera_toast),
            PreviewRetryAction(preview)
        )
        // The dialog is cancelled right after request returns. When dialog is null, only the
        // request happens.
        dialog?.cancel()
    }
}
