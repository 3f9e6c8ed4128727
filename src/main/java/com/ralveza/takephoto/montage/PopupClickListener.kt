/*
 * Handles clicks on dialog and popup items, choosing the behaviour by type; the fragment must
 * match the type, or the cast throws ClassCastException. Type 0 and the default cancel the
 * countdown, dismiss the dialog from the ref and open the VIP page before tracking the click. Type
 * 1 shows a report-received toast, closes the popup and records no analytics.
 */
package com.ralveza.takephoto.montage

import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.modulecommon.util.ActivityUtils
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.WatermarkListOthersFragment
import kotlin.jvm.internal.Ref
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import util.ToastUtils

class PopupClickListener(
    private val fragment: Fragment,
    private val dialogRef: Ref.ObjectRef<*>,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as MontageFragment).apply {
                    countDownTimer?.cancel()
                    (dialogRef.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
                    ActivityUtils.openVipPage(this, {})
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                (fragment as MiniWatermarkListDialogFragment).apply {
                    // In this branch the ref is expected to hold a QMUIPopup, not a
                    // CommonBindDialog.
                    ToastUtils.show(this, "水印已举报，平台将尽快处理")
                    (dialogRef.element as QMUIPopup?)?.dismiss()
                }
            }
            else -> {
                (fragment as WatermarkListOthersFragment).apply {
                    countDownTimer?.cancel()
                    (dialogRef.element as CommonBindDialog<*>?)?.dismiss()
                    ActivityUtils.openVipPage(this, {})
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
