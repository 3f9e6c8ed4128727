package com.norratix.praisethewatermarkcamera.module.home

import com.norratix.praisethewatermarkcamera.data.bean.WatermarksBean
import com.norratix.praisethewatermarkcamera.module.main.MainActivity

class OpenWatermarkAction(private val fragment: HomeFragment, private val item: WatermarksBean) : () -> Unit {
    override fun invoke() {
        // Only the bean's id reaches MainActivity, not the bean itself.
        MainActivity.MainActivityNavigator.start(fragment, item.id)
    }
}
