/*
 * Handles both buttons of the delete dialog. It always closes the dialog, and on a positive answer
 * it asks for storage permission, deletes the item's row through the content resolver, and reloads
 * the pager's list.
 */
package com.norratix.praisethewatermarkcamera.module.gallery

import android.content.DialogInterface
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.welsalia.permission.PermissionRequester
import com.norratix.praisethewatermarkcamera.module.gallery.GalleryAdapter.GalleryItem
import kotlinx.coroutines.launch

class DeleteConfirmListener(val activity: GalleryActivity, val item: GalleryItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // On API 30 and above the manage-storage permission is requested, and below that the
            // write permission; the two texts are the rationale and the refusal notice.
            PermissionRequester.request(
                activity,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "android.permission.MANAGE_EXTERNAL_STORAGE" else "android.permission.WRITE_EXTERNAL_STORAGE",
                "为了实现删除设备上的图片文件功能，需要获取您的存储权限，您如果拒绝该权限，将无法使用此功能", "您拒绝了存储权限，无法删除此文件"
            ) {
                activity.requireActivity().application.contentResolver.delete(item.uri, null, null)
                activity.lifecycleScope.launch {
                    activity.adapter.submitList(GalleryActivity.queryGalleryItems(activity))
                }
            }
        }
    }


}
