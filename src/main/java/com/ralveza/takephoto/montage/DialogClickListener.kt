/*
 * Handles a click in a reward-video prompt dialog. Type 0 expects a MontageFragment and any other
 * type a WatermarkListOthersFragment; a mismatched fragment throws ClassCastException on the cast.
 * Each branch cancels the fragment's countdown timer, dismisses the dialog held in the ref, starts
 * a single reward video and records the click for analytics.
 */
package com.ralveza.takephoto.montage

import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.ralveza.watermark.module.watermark.EnableFlagAction
import com.ralveza.watermark.module.watermark.WatermarkListOthersFragment
import kotlin.jvm.internal.Ref

class DialogClickListener(
    private val fragment: Fragment, private val bindDialog: Ref.ObjectRef<*>, private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as MontageFragment).apply {
                    countDownTimer?.cancel()
                    (bindDialog.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
                    showSingleRewardVideo(requireActivity(), OnDismissFlagSetter(this))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (fragment as WatermarkListOthersFragment).apply {
                    countDownTimer?.cancel()
                    // Unlike type 0, this branch requests the video before the dialog is
                    // dismissed.
                    showSingleRewardVideo(this, EnableFlagAction(this))
                    (bindDialog.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
