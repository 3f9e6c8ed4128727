/*
 * Turns a tap on a watermark list item into an OpenWatermarkAction for that item, which the home
 * fragment then runs.
 */
package com.norratix.praisethewatermarkcamera.module.home

import android.view.View
import com.ralveza.watermark.data.bean.Watermarks
import listener.OnItemClickListener

class WatermarkItemClickListener(@JvmField val fragment: HomeFragment) : OnItemClickListener<Watermarks> {
    override fun onItemClick(itemView: View, view: View, item: Watermarks) {
        // Opening goes through runAction.
        fragment.runAction(OpenWatermarkAction(fragment, item))
    }
}
