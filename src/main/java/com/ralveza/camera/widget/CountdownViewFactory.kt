package com.ralveza.camera.widget

import android.content.Context
import android.widget.TextView

/**
 * Makes the views of a capture countdown: [size] steps, one view per remaining second.
 */
interface CountdownViewFactory {
    fun size(): Int

    fun createView(value: Int, context: Context): TextView
}
