/*
 * Handles a pay tap on the VIP tips dialog: it starts payment for the good bound to the dialog,
 * closes the dialog if one was given, then reports the click to Sensors analytics.
 */
package com.norratix.praisethewatermarkcamera.module.mine.vip

import android.app.Dialog
import android.view.View
import com.welsalia.common.data.bean.GoodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PayClickListener(
    val fragment: VipFragment,
    val goodInfo: GoodInfo,
    val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pay(goodInfo, null)
        dialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
