package com.ralveza.camera.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.ralveza.camera.R

/**
 * The camera menu of the toolbar (ratio, delay, flash, lens) acting on [preview].
 */
class CameraToolbarController(val preview: Preview) {

    fun attach(toolbar: Toolbar) {
        if (toolbar.menu.findItem(R.id.camera_ratio) == null) toolbar.inflateMenu(R.menu.camera)
        toolbar.setOnMenuItemClickListener(CameraToolbarMenuListener(this, toolbar))
    }

    /** Shows [menuRes] as a popup under [anchor]; [listener] gets the picked item. */
    fun showPopupMenu(context: Context, anchor: View, menuRes: Int, listener: PopupMenu.OnMenuItemClickListener) {
        PopupMenu(context, anchor, Gravity.END).apply {
            inflate(menuRes)
            setOnMenuItemClickListener(listener)
        }.show()
    }
}
