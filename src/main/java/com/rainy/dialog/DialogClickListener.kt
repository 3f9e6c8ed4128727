package com.rainy.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListOthersFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.welsalia.modulecommon.util.ActivityUtils
import kotlin.jvm.internal.Ref

/**
 * Type 3: the pay button of MiniWatermarkListOthersFragment's reward dialog. It stops the fragment's countdown,
 * closes the dialog held in [dialogRef] and opens the VIP page.
 */
class DialogClickListener(
    private val type: Int,
    private val fragment: Fragment,
    private val dialogRef: Ref.ObjectRef<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment as MiniWatermarkListOthersFragment).apply {
            countDownTimer?.cancel()
            (dialogRef.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
            ActivityUtils.openVipPage(this) {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
