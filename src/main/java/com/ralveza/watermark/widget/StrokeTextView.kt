/*
 * When a stroke width is set, the text is drawn twice: first in stroke style with the stroke
 * colour, then in fill style with the saved text colour. A width of 0, the default, draws plain
 * text.
 */
package com.ralveza.watermark.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose letters have an outline ([setStrokeColor], [setStrokeWidth] in dp), drawn under the fill. */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var strokeColor = Color.BLACK
    private var strokeWidthPx = 0f

    fun setStrokeColor(color: String) {
        // Throws IllegalArgumentException for a string Color.parseColor cannot read.
        strokeColor = Color.parseColor(color)
        invalidate()
    }

    fun setStrokeWidth(widthDp: Float) {
        // Converted to pixels, e.g. 2dp at density 3 gives 6px.
        strokeWidthPx = widthDp * resources.displayMetrics.density
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidthPx > 0) {
            val fill = currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidthPx
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fill)
        }
        super.onDraw(canvas)
    }
}
