/*
 * Lets the user drag the watermark view inside its ConstraintLayout, and treats a short, nearly
 * still drag as a tap that opens the watermark editor. ViewDragHelper calls tryCaptureView and
 * onViewCaptured first, then the clamp methods and onViewPositionChanged for each move, and
 * onViewReleased at the end. startX, startY and lastCaptureTime carry the capture state from the
 * start of the drag to its release. Each position is stored as bottom and left margins, so the
 * next layout pass keeps it. Depending on ad, VIP and unlock state, a tap may open a reward dialog
 * or the VIP page instead of the editor.
 */
package com.ralveza.watermark

import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.Fragment
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.util.ActivityUtils
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import com.ralveza.watermark.module.watermark.WatermarkEditActivity
import kotlin.math.pow
import kotlin.math.sqrt

internal class DragCallback(val layout: ConstraintLayout, val fragment: WatermarkPanelFragment) :
    ViewDragHelper.Callback() {
    var startX = 0f
    var startY = 0f
    var lastCaptureTime = 0L
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // Only the inflated watermark root can be dragged, because the panel gives it this id. The
        // mini badge and the attach layout's other children are ignored.
        return child.id == R.id.watermark_layout
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        // The width is measured after scaling, because the panel sets pivotX to 0 and the view
        // grows right from its left edge. Example: a layout 1080 wide and a view 600 wide at
        // scaleX 1.5 give 900, so a left of 300 is clamped to 180.
        val width: Int = (child.width.toFloat() * child.scaleX).toInt()
        // A view wider than the layout is not clamped at all, since no left value would then keep
        // it inside.
        if (width > layout.width) {
            return left
        }
        return if (left < 0) {
            0
        } else if (left > layout.width - width) {
            layout.width - width
        } else {
            left
        }
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // While the logo image is visible, the watermark may not rise into a top band as tall as
        // the logo, scaled by the watermark's own scaleY.
        val minTop: Float =
            if (fragment.binding.watermarkLogoImage.visibility == View.VISIBLE) fragment.binding.watermarkLogoImage.height * child.scaleY
            else 0f
        val height: Int = (child.height.toFloat() * child.scaleY).toInt()
        val bottom = layout.height - height
        return if (top < minTop) {
            minTop.toInt()
        } else if (top > bottom) {
            bottom
        } else {
            top
        }
    }

    override fun onViewCaptured(capturedChild: View, pointerId: Int) {
        super.onViewCaptured(capturedChild, pointerId)
        startX = capturedChild.x
        startY = capturedChild.y
        lastCaptureTime = System.currentTimeMillis()
        // Stops ancestors from intercepting the gesture while it is a drag. Every path out of
        // onViewReleased turns this off again.
        capturedChild.parent.requestDisallowInterceptTouchEvent(true)
    }

    override fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
        dx: Int,
        dy: Int,
    ) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        (changedView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The view is constrained to the parent's bottom and start, so its position is turned
            // into margins. Example: a layout height of 1000, a view height of 200 and a top of
            // 300 give a bottomMargin of 500.
            bottomMargin = layout.height - changedView.height - top
            leftMargin = left
            changedView.layoutParams = this
        }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        val x = releasedChild.x - startX
        val y = releasedChild.y - startY
        // This is the straight-line travel in pixels. A move of 6 by 8 gives 10, which is not
        // under 10, so it is not a tap.
        val distance = sqrt(x.pow(2) + y.pow(2))
        val currentTimeMillis = System.currentTimeMillis()
        val captureDuration = currentTimeMillis - lastCaptureTime
        // A short, almost motionless drag counts as a tap on the watermark
        if (distance < 10 && captureDuration < ViewConfiguration.getDoubleTapTimeout()) {
            val isHuawei = CommonWindowHelper.getChannel(fragment.requireContext()) == "huawei"
            when {
                // With ads on, no VIP and no unlock yet from the reward dialog, the reward dialog
                // is shown instead of the editor.
                AdOptionUtil.isAdEnabled() && !CommonWindowHelper.isVip(fragment.requireContext()) && !fragment.isUnlocked -> {
                    fragment.showRewardDialog("免费使用编辑水印功能")
                    releasedChild.parent.requestDisallowInterceptTouchEvent(false)
                    return
                }
                // When the channel matches the checked value and the user is not VIP, the VIP page
                // opens. pendingUnlock makes the fragment's onResume show the reward dialog on
                // return while ads are on.
                isHuawei && !CommonWindowHelper.isVip(fragment.requireContext()) -> {
                    fragment.pendingUnlock = true
                    ActivityUtils.openVipPage(fragment) {
                    }
                    releasedChild.parent.requestDisallowInterceptTouchEvent(false)
                    return
                }
            }
            // Walks up the parent fragments to learn whether the panel sits inside the batch
            // pager. The answer decides which arguments the editor gets.
            var parentFragment: Fragment? = fragment.parentFragment
            var found = false
            while (parentFragment != null) {
                if (parentFragment is AddWatermarkBatchPagerFragment) {
                    found = true
                    break
                }
                parentFragment = parentFragment.parentFragment
            }
            if (found) {
                // Inside the batch pager, the current watermark view is passed, and the batch flag
                // comes from the activity (null if it is not an AddWatermarkBatchActivity).
                // Otherwise the selected id's value is passed, and it must not be null.
                WatermarkEditActivity.start(
                    fragment,
                    null,
                    fragment.viewModel.selectedWatermarkId,
                    fragment.viewModel.watermarkView.value,
                    (fragment.requireActivity() as? AddWatermarkBatchActivity)?.isBatch()
                )
            } else WatermarkEditActivity.start(
                fragment,
                fragment.viewModel.selectedWatermarkId.value!!,
                fragment.viewModel.selectedWatermarkId,
                null, false
            )
        }
        releasedChild.parent.requestDisallowInterceptTouchEvent(false)
    }
}
