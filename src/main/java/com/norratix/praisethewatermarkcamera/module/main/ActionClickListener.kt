/*
 * Handles a click by stopping the host's countdown timer, dismissing the dialog held in the Ref
 * and showing a single rewarded video. The action code picks both the host and the callback the
 * video gets. The Ref is read at click time, so a dialog assigned to it after this listener is
 * built is still dismissed, and a null element is skipped.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.view.View
import com.welsalia.modulecommon.util.showSingleRewardVideo
import com.rainy.dialog.CommonBindDialog
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.SetFlagsAction
import com.ralveza.watermark.WatermarkPanelFragment
import com.ralveza.watermark.module.miniwatermark.EmptyCallback
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListOthersFragment
import kotlin.jvm.internal.Ref

/**
 * Action picks the cast: 0 MainActivity, 1 MontageNewActivity, 2 WatermarkPanelFragment, any other
 * value MiniWatermarkListOthersFragment. A mismatched target throws ClassCastException.
 */
class ActionClickListener(
    val target: Any,
    private val bindDialog: Ref.ObjectRef<out CommonBindDialog<*>?>,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val mainActivity = target as MainActivity
                mainActivity.countDownTimer?.cancel()
                bindDialog.element?.dismissAllowingStateLoss()
                // Actions 0 and 1 pass NoOpAction, and the else branch passes EmptyCallback. Only
                // action 2 builds its callback from the target.
                showSingleRewardVideo(mainActivity, NoOpAction)
            }

            1 -> {
                val montagePage = target as MontageNewActivity
                montagePage.countDownTimer?.cancel()
                bindDialog.element?.dismissAllowingStateLoss()
                showSingleRewardVideo(montagePage, NoOpAction)
            }

            2 -> {
                val panelFragment = target as WatermarkPanelFragment
                panelFragment.countDownTimer?.cancel()
                bindDialog.element?.dismissAllowingStateLoss()
                // SetFlagsAction is given the same fragment that hosts the video.
                showSingleRewardVideo(panelFragment, SetFlagsAction(panelFragment))

            }

            else -> {
                // Any action other than 0, 1 or 2, negatives included, lands here.
                val miniListFragment =
                    target as MiniWatermarkListOthersFragment
                miniListFragment.countDownTimer?.cancel()
                // In this branch the rewarded video starts before the dialog is dismissed.
                showSingleRewardVideo(miniListFragment, EmptyCallback)
                bindDialog.element?.dismissAllowingStateLoss()
            }
        }
    }
}
