/*
 * A function object that opens the main screen for one watermark, passing that watermark's id
 * converted with toInt.
 */
package com.norratix.praisethewatermarkcamera.module.home

import com.ralveza.watermark.data.bean.Watermarks
import com.norratix.praisethewatermarkcamera.module.main.MainActivity

class OpenWatermarkAction(private val fragment: HomeFragment, private val item: Watermarks) : () -> Unit {
    override fun invoke() {
        MainActivity.Launcher.start(fragment, item.id.toInt())
    }
}
