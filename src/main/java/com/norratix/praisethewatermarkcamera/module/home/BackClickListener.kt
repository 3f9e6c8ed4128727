package com.norratix.praisethewatermarkcamera.module.home

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Type-keyed back button. Type 3: the batch screen's back button closes its activity. */
class BackClickListener(@JvmField val target: Any, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            3 -> (target as Activity).finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
