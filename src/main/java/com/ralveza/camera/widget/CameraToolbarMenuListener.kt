/*
 * Routes toolbar menu clicks. The ratio and switch items toggle their own checked state and write
 * that state into owner.preview. The delay and flash items open a popup through owner, with a
 * listener that holds the clicked item. Handled ids return true; any other id returns false so
 * other handlers can take it.
 */
package com.ralveza.camera.widget

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.ralveza.camera.R

/**
 * 相机菜单栏事件
 */
class CameraToolbarMenuListener(private val owner: CameraToolbarController, private val toolbar: Toolbar) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.camera_ratio -> {
                // The item is toggled first, so the icon and ratio below read the new state. For
                // example, an unchecked item becomes checked, shows camera_ratio_9_16 and sets
                // photoRatio to 1.
                item.isChecked = !item.isChecked
                item.setIcon(
                    if (item.isChecked) R.drawable.camera_ratio_9_16
                    else R.drawable.camera_ratio_3_4
                )
                // 选中时为 9:16，否则为 3:4
                owner.preview.photoRatio = if (item.isChecked) {
                    1
                } else {
                    0
                }
            }
            R.id.camera_delay -> {
                // The popup is anchored on the toolbar itself, not on the clicked item's view.
                owner.showPopupMenu(toolbar.context, toolbar, R.menu.camera_delay, DelayMenuItemListener(item, owner))
            }
            R.id.camera_flash -> {
                owner.showPopupMenu(toolbar.context, toolbar, R.menu.camera_flash, FlashMenuItemListener(item, owner))
            }
            R.id.camera_switch -> {
                item.isChecked = !item.isChecked
                // A checked item means the front camera. Each click flips it.
                owner.preview.frontCamera = item.isChecked
            }
            else -> return false

        }
        return true
    }
}
