/*
 * Prepares a dialog window so only the content's own background shows, with the decor's padding
 * cleared so the content reaches the window's edges.
 */
package util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * 弹窗窗口：透明底、无边距，内容自绘背景
 */
fun setupDialogWindow(window: Window) {
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window.decorView.setPadding(0, 0, 0, 0)
}
