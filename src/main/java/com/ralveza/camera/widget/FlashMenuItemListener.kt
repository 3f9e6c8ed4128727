package com.ralveza.camera.widget

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.camera.core.ImageCapture
import com.ralveza.camera.R

/**
 * A pick in the flash popup: sets the capture's flash mode and the toolbar item's icon.
 */
class FlashMenuItemListener(private val item: MenuItem, private val owner: CameraToolbarController) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(picked: MenuItem): Boolean {
        owner.preview.flashMode = when (picked.itemId) {
            R.id.camera_flash_auto -> ImageCapture.FLASH_MODE_AUTO
            R.id.camera_flash_on -> ImageCapture.FLASH_MODE_ON
            else -> ImageCapture.FLASH_MODE_OFF
        }
        item.icon = picked.icon
        return true
    }
}
