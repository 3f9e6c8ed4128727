// Stand-in for the pager2banner library (com.to.aboomy:pager2banner, a JitPack library not served here): a
// ViewPager2 that turns its pages every 2.5 s, endlessly, with an indicator of dots over it. Only the members the
// app calls; the fields the app reads by their short names (c, g, h, l, p) keep those names.
package com.to.aboomy.pager2banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** What the banner tells its indicator. */
interface Indicator {
    val view: View
    val params: RelativeLayout.LayoutParams
    fun initIndicatorCount(count: Int, position: Int)
    fun onPageSelected(position: Int)
}

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    val viewPager2 = ViewPager2(context)

    /** The indicator shown over the pages. */
    var c: Indicator = IndicatorView(context)

    private var autoTurn = Runnable { turn() }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(c.view, c.params)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                c.onPageSelected(position)
            }
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager2.adapter = adapter
        c.initIndicatorCount(adapter.itemCount, viewPager2.currentItem)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = c.initIndicatorCount(adapter.itemCount, viewPager2.currentItem)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        })
        restart()
    }

    private fun turn() {
        val count = viewPager2.adapter?.itemCount ?: 0
        if (count > 1) viewPager2.currentItem = (viewPager2.currentItem + 1) % count
        restart()
    }

    private fun restart() {
        removeCallbacks(autoTurn)
        if (isAttachedToWindow) postDelayed(autoTurn, 2500)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoTurn)
        super.onDetachedFromWindow()
    }
}

/** Dots at the banner's bottom: [g] the colour of a dot, [h] of the current one, [p] the radius (dp), [l] the style. */
class IndicatorView(context: Context) : View(context), Indicator {
    var g = 0x88FFFFFF.toInt()
    var h = 0xFFFFFFFF.toInt()
    var p = 3F
    var l = 0
    private var count = 0
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density

    override val view: View get() = this
    override val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (24 * density).toInt())
        .apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) }

    override fun initIndicatorCount(count: Int, position: Int) {
        this.count = count
        current = position
        visibility = if (count > 1) VISIBLE else GONE
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = p * density
        val gap = r * 3
        var x = width / 2F - (count - 1) * (2 * r + gap) / 2
        for (i in 0 until count) {
            paint.color = if (i == current) h else g
            canvas.drawCircle(x, height / 2F, r, paint)
            x += 2 * r + gap
        }
    }
}

/** Pages beside the current one shrink to [minScale]. */
class ScaleInTransformer(private val minScale: Float = 0.85F) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = if (abs(position) >= 1) minScale else 1 - (1 - minScale) * abs(position)
        page.scaleX = scale
        page.scaleY = scale
    }
}

