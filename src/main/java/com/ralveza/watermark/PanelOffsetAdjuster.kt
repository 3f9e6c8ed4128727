/*
 * After a short wait, finds where a target view's scaled bottom lands on screen and lifts that
 * view when a fragment's view is taller than the space left below it.
 */
package com.ralveza.watermark

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay
import kotlin.Pair

internal class PanelOffsetAdjuster(
    private val pair: Pair<Fragment, ViewGroup>,
    private val fragment: WatermarkPanelFragment
) {
    suspend fun adjust() {
        delay(100)
        // For the attach layout, its last child is the target; an empty attach layout ends the
        // adjustment without changes.
        val child: View = if (pair.second == fragment.binding.watermarkAttachLayout) {
            pair.second.children.lastOrNull() ?: return
        } else {
            pair.second
        }
        val location = IntArray(2)
        child.getLocationOnScreen(location)
        val scaledHeight = child.height * child.scaleY
        val realBottom = location[1] + scaledHeight.toInt()

        val spaceBelow =
            fragment.requireContext().resources.displayMetrics.heightPixels - realBottom
        val fragmentHeight = pair.first.view?.height ?: 0
        // Example: screen 2000 px, scaled bottom at 1500, fragment 700 gives 700 - 500 = 200 px of
        // lift.
        val realOffset = fragmentHeight - spaceBelow
        if (realOffset > 0) {
            child.setTag(R.id.bottom_offset, realOffset)
            // The mini layout is shifted directly, while other views get a larger bottom margin
            // that takes effect once the params are set again.
            if (child == fragment.binding.watermarkMiniAttachLayout) {
                ViewCompat.offsetTopAndBottom(child, -realOffset)
            } else {
                val marginLayoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin += realOffset
                child.layoutParams = marginLayoutParams
            }
        }
    }
}
