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
        // If a touch-down lands on no draggable child, it returns false and the rest of that
        // gesture is not received. Otherwise the event is consumed so the drag helper sees the
        // whole gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.dragHelperLazy.value.findTopChildUnder(
                event.x.toInt(),
                event.y.toInt()
            ) ?: return false
            fragment.dragHelperLazy.value.processTouchEvent(event)
        }
        fragment.dragHelperLazy.value.processTouchEvent(event)
        return true
    }
}
