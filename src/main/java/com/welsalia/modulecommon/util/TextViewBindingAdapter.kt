package com.welsalia.modulecommon.util

import android.widget.TextView

/** Text views bound to a text (binding adapter "android:text"). */
object TextViewBindingAdapter {

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }
}
