/*
 * Sizes and paints the montage as one picture. setThumbColumn and setThumbTableHead store the
 * layout and request a new layout. onMeasure turns them into a fixed width and a computed height.
 * drawThumbs paints onto a canvas the caller provides, instead of onDraw, so the caller decides
 * when and where the collage is rendered. Both measuring and drawing use the same derived
 * cellWidth, cellHeight and headHeight, so the drawn cells match the measured height.
 */
package com.ralveza.takephoto.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The montage as one picture: the table head across the top, then the thumbs in [thumbColumn]
 * columns, [THUMB_WIDTH] px wide. Its measured size is the collage's size.
 */
class TypeThumb(context: Context) : View(context) {

    /**
     * Changed only through setThumbColumn, which keeps it at least 1.
     */
    var thumbColumn = 1
        private set
    private var thumbCount = 0
    private var tableHead: Drawable? = null
    /**
     * The gap is 9 dp in pixels; at density 3 that is 27 px.
     */
    private val spacing = (9 * resources.displayMetrics.density).toInt()

    fun setThumbColumn(column: Int, count: Int) {
        // Clamping to 1 keeps the divisions in cellWidth and onMeasure from dividing by zero when
        // 0 or a negative number is passed.
        thumbColumn = column.coerceAtLeast(1)
        thumbCount = count
        requestLayout()
    }

    fun setThumbTableHead(@DrawableRes res: Int) {
        // Resource 0 means no head, and headHeight then becomes 0.
        tableHead = if (res == 0) null else ContextCompat.getDrawable(context, res)
        requestLayout()
    }

    /**
     * The gaps go before, between and after the columns. For example, with 3 columns and a 27 px
     * gap: (1080 − 27·4) / 3 = 324.
     */
    private val cellWidth get() = (THUMB_WIDTH - spacing * (thumbColumn + 1)) / thumbColumn

    // a single column shows landscape 4:3 cells, more columns square ones
    private val cellHeight get() = if (thumbColumn == 1) cellWidth * 3 / 4 else cellWidth

    /**
     * The head is scaled to the full width while keeping its aspect ratio. For example, a 540×100
     * drawable becomes 200 high. The width is clamped to at least 1 to avoid dividing by zero.
     */
    private val headHeight
        get() = tableHead?.let { THUMB_WIDTH * it.intrinsicHeight / it.intrinsicWidth.coerceAtLeast(1) } ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is ceiling division. With 7 pictures in 3 columns there are 3 rows, so at 324 px
        // cells, a 27 px gap and a 200 px head the height is 200 + 27 + 3·351 = 1280.
        val rows = (thumbCount + thumbColumn - 1) / thumbColumn
        setMeasuredDimension(THUMB_WIDTH, headHeight + spacing + rows * (cellHeight + spacing))
    }

    /** Draws the head and [items] (row by row, each centre-cropped into its cell) on [canvas]. */
    fun drawThumbs(canvas: Canvas, items: List<Drawable>) {
        val top = headHeight
        tableHead?.let {
            it.setBounds(0, 0, THUMB_WIDTH, top)
            it.draw(canvas)
        }
        items.forEachIndexed { index, item ->
            val left = spacing + (index % thumbColumn) * (cellWidth + spacing)
            val cellTop = top + spacing + (index / thumbColumn) * (cellHeight + spacing)
            val cell = Rect(left, cellTop, left + cellWidth, cellTop + cellHeight)
            // Taking the larger scale fills the cell (a centre crop). For example, 400×300 into
            // 324×324 scales by 1.08 to 432×324, and 54 px on each side falls outside the cell.
            val scale = maxOf(
                cell.width().toFloat() / item.intrinsicWidth.coerceAtLeast(1),
                cell.height().toFloat() / item.intrinsicHeight.coerceAtLeast(1)
            )
            val scaledWidth = (item.intrinsicWidth * scale).toInt()
            val scaledHeight = (item.intrinsicHeight * scale).toInt()
            // Save and restore keep each cell's clip from narrowing the cells drawn after it.
            canvas.save()
            canvas.clipRect(cell)
            // The bounds are centred on the cell, and the overflow is cut by the clip.
            item.setBounds(cell.centerX() - scaledWidth / 2, cell.centerY() - scaledHeight / 2, cell.centerX() - scaledWidth / 2 + scaledWidth, cell.centerY() - scaledHeight / 2 + scaledHeight)
            item.draw(canvas)
            canvas.restore()
        }
    }

    companion object {
        const val THUMB_WIDTH = 1080
    }
}
