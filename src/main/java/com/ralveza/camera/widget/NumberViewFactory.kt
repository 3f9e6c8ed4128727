/*
 * A countdown factory whose size is the number it was given. Each view is a white, bold TextView
 * showing one value at 108, in sp units.
 */
package com.ralveza.camera.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

/**
 * 倒计时view
 */
class NumberViewFactory(val number: Int) : CountdownViewFactory {
    override fun size(): Int = number

    override fun createView(value: Int, context: Context): TextView {
        return TextView(context).apply {
            text = value.toString()
            textSize = 108f
            setTextColor(Color.WHITE)
            typeface = Typeface.DEFAULT_BOLD
        }
    }
}
