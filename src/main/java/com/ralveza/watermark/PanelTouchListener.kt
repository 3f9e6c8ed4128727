/*
 * Feeds touches on a panel to the fragment's ViewDragHelper, and declines a gesture whose down
 * event lands on no child.
 */
package com.ralveza.watermark

import android.view.MotionEvent
import android.view.View

class PanelTouchListener(
    val fragment: WatermarkPanelFragment
) : View.OnTouchListener {
    override fun onTouch(
        view: View?,
        event: MotionEvent
    ): Boolean {
        // When no child is under the touch point on ACTION_DOWN, false is returned before the drag
        // helper sees the event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.viewDragHelper.findTopChildUnder(
                event.x.toInt(),
                event.y.toInt()
            ) ?: return false
        }
        fragment.viewDragHelper.processTouchEvent(event)
        return true
    }
}
