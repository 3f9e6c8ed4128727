/*
 * Decides whether leaving an edit page needs a confirmation prompt.
 */
package com.ralveza.watermark.util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogUtil {
    /**
     * 离开编辑页前确认：内容未改时返回 [onExit] 的结果；有修改时弹窗询问 [message]，确认后关闭页面，返回 true（已处理）
     */
    fun confirmExit(
        activity: FragmentActivity,
        isUnchanged: () -> Boolean,
        onExit: () -> Boolean,
        message: String
    ): Boolean {
        // An unchanged page skips the dialog.
        if (isUnchanged()) return onExit()
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .show()
        // Returns true at once, before the user answers; cancel only dismisses the dialog, leaving
        // the page open.
        return true
    }
}
