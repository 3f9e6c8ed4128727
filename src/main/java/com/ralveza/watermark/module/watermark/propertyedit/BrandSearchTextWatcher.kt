/*
 * Only afterTextChanged acts: after every edit it hands the listener the full current text, with
 * null passed on as an empty string.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.text.Editable
import android.text.TextWatcher

/** 搜索框文字变化后交给 [listener] */
class BrandSearchTextWatcher(private val listener: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        listener(s?.toString().orEmpty())
    }
}
