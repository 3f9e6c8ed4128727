/*
 * Opens MainActivity for a tapped watermark after setting HomeFlags.enabled and storing the id in
 * SelectedWatermarkHolder. Id 1 skips the login requirement, while every other id runs through
 * requireLogin.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.view.View
import com.welsalia.modulecommon.util.requireLogin
import com.norratix.praisethewatermarkcamera.module.home.HomeFlags
import com.ralveza.watermark.data.bean.Watermarks
import listener.OnItemClickListener
import selection.SelectedWatermarkHolder

class HotWatermarkItemClickListener(private val fragment: HotWatermarkFragment) :
    OnItemClickListener<Any> {
    override fun onItemClick(view: View, extendView: View, item: Any) {
        // Items that are not Watermarks throw ClassCastException.
        val watermark = item as Watermarks
        HomeFlags.enabled = true
        if (watermark.id != 1L) {
            requireLogin(fragment) {
                SelectedWatermarkHolder.selectedWatermarkId = watermark.id
                // toInt narrows the Long id, so ids outside the Int range wrap.
                MainActivity.start(fragment, watermark.id.toInt())
            }
        } else {
            SelectedWatermarkHolder.selectedWatermarkId = watermark.id
            MainActivity.start(fragment, watermark.id.toInt())
        }
    }
}
