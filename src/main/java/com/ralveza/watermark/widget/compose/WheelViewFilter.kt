/*
 * A predicate matching only WheelView instances, for filtering a layout's children.
 */
package com.ralveza.watermark.widget.compose

import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView

/** 只取滚轮布局里的 WheelView 子视图 */
object WheelViewFilter : (View) -> Boolean {
    override fun invoke(view: View) = view is WheelView
}
