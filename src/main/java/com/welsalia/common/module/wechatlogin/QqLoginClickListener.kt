/*
 * Click handler for the trial-tips dialog's QQ button: only type 1 starts the QQ sign-in, and
 * every click is reported to the analytics tracker.
 */
package com.welsalia.common.module.wechatlogin

import android.view.View
import com.norratix.praisethewatermarkcamera.databinding.DialogVipTipsBinding
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Type 1: the trial-tips dialog's QQ sign-in button. */
class QqLoginClickListener(
    private val type: Int,
    private val binding: DialogVipTipsBinding,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) signIn(fragment, "qq")
        // Runs for any type, right after the sign-in call returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
