package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.view.View
import listener.OnItemClickListener

/**
 * A listener that deliberately does nothing on child clicks.
 */
class VipItemBinder : OnItemClickListener<Int> {
    override fun onItemClick(itemView: View, view: View, item: Int) {
        // item clicks need no handling here
    }
}
