package com.norratix.praisethewatermarkcamera.module.home

import adapter.OnItemClickListener
import android.view.View
import com.norratix.praisethewatermarkcamera.data.bean.WatermarksBean

class WatermarkItemClickListener(@JvmField val fragment: HomeFragment) : OnItemClickListener {
    override fun onItemClick(itemView: View, view: View, item: Any) {
        // Items must be WatermarksBean, or the cast throws. Opening goes through runAction.
        val t = item as WatermarksBean
        fragment.runAction(OpenWatermarkAction(fragment, t))
    }
}
