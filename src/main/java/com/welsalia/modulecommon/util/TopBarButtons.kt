package com.welsalia.modulecommon.util

import android.view.Gravity
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBar

/** Adds the top bar's right-hand "保存" button [id]; a click runs [onClick]. */
fun QMUITopBar.addRightButton(id: Int, onClick: () -> Unit) {
    val button = TextView(context).apply {
        text = "保存"
        gravity = Gravity.CENTER
        setPadding(32, 0, 32, 0)
        setOnClickListener { onClick() }
    }
    addRightView(button, id, generateTopBarTextButtonLayoutParams())
}
