// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang:wheelview, not served): a vertical wheel of
// items; dragging moves the selection by one item per item height and, on release, reports the new position.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

open class WheelView(context: Context) : View(context) {

    /**
     * Only the selection event exists here; the library's listener also reports scrolling,
     * scroll-state changes and loop ends.
     */
    fun interface OnWheelChangedListener {
        fun onWheelSelected(view: WheelView, position: Int)
    }

    var data: List<Any> = emptyList()
        private set
    var currentPosition = 0
        private set
    val currentItem: Any? get() = data.getOrNull(currentPosition)

    var formatter: (Any) -> String = { it.toString() }
    var onWheelChangedListener: OnWheelChangedListener? = null

    private var curtainEnabled = false
    private var curtainColor = Color.LTGRAY
    private var curtainRadius = 0f
    private var curtainCorner = 0
    private val itemHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 16 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }
    private var downY = 0f
    private var downPosition = 0

    fun setData(items: List<Any>, defaultPosition: Int) {
        data = items
        currentPosition = defaultPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setCurtainEnabled(enabled: Boolean) { curtainEnabled = enabled; invalidate() }
    fun setCurtainColor(color: Int) { curtainColor = color; invalidate() }
    fun setCurtainRadius(radius: Float) { curtainRadius = radius; invalidate() }

    /** CurtainCorner: 0 none, 1 all, 2 top, 3 bottom, 4 left, 5 right. */
    fun setCurtainCorner(corner: Int) { curtainCorner = corner; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        if (curtainEnabled) {
            paint.color = curtainColor
            // Any non-zero corner rounds all four corners here, whereas the library rounds only
            // the sides the corner value names.
            val r = if (curtainCorner == 0) 0f else curtainRadius
            canvas.drawRoundRect(RectF(0f, centerY - itemHeight / 2, width.toFloat(), centerY + itemHeight / 2), r, r, paint)
        }
        for (offset in -2..2) {
            val item = data.getOrNull(currentPosition + offset) ?: continue
            paint.color = if (offset == 0) Color.BLACK else Color.GRAY
            canvas.drawText(formatter(item), width / 2f, centerY + offset * itemHeight + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downY = event.y; downPosition = currentPosition }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The selection follows the finger and stops on release, with no fling or snap
                // animation as in the library's wheel.
                val moved = ((downY - event.y) / itemHeight).roundToInt()
                currentPosition = (downPosition + moved).coerceIn(0, data.size - 1)
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP && currentPosition != downPosition) {
                    onWheelChangedListener?.onWheelSelected(this, currentPosition)
                }
            }
        }
        return true
    }
}
