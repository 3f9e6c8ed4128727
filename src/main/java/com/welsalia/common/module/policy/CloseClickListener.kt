package com.welsalia.common.module.policy

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Type 1: the close button of the VIP quit dialog: the offer is turned down, the dialog closes and the page
 * leaves as its own exit does (to home when it was opened from the guide). */
class CloseClickListener(private val dialog: Dialog?, private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) {
            dialog?.dismiss()
            (fragment as VipFragment).exitToHome()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
