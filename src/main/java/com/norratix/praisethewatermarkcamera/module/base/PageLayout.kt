package com.norratix.praisethewatermarkcamera.module.base

import android.content.Context

/**
 * The layout of a page class that names none: XxxYyyFragment -> fragment_xxx_yyy.
 */
fun pageLayoutId(context: Context, page: Class<*>): Int {
    val words = page.simpleName.removeSuffix("Fragment").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
    return context.resources.getIdentifier("fragment_$words", "layout", context.packageName)
}
