package com.ralveza.camera.widget

import android.view.MenuItem
import android.widget.PopupMenu
import com.ralveza.camera.R

/**
 * A pick in the delay popup: sets the countdown before a capture and the toolbar item's icon.
 */
class DelayMenuItemListener(private val item: MenuItem, private val owner: CameraToolbarController) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(picked: MenuItem): Boolean {
        owner.preview.delaySeconds = when (picked.itemId) {
            R.id.camera_delay_3 -> 3
            R.id.camera_delay_5 -> 5
            R.id.camera_delay_10 -> 10
            else -> 0
        }
        item.icon = picked.icon
        return true
    }
}
