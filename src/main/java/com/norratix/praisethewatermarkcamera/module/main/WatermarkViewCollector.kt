/*
 * Scrolls the hot watermark grid to each watermark the panel emits, waiting 300 ms before every
 * lookup. The watermark is found by equality in the adapter's current list.
 */
package com.norratix.praisethewatermarkcamera.module.main

import androidx.recyclerview.widget.ListAdapter
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.bean.Watermarks
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class WatermarkViewCollector(val fragment: HotWatermarkFragment) :
    FlowCollector<WatermarkProperty.WatermarkView> {
    override suspend fun emit(value: WatermarkProperty.WatermarkView) {
        collectView(value)
    }

    private suspend fun collectView(view: WatermarkProperty.WatermarkView) {
        delay(300)
        val adapter =
            fragment.binding.recyclerView.adapter as ListAdapter<Watermarks, *>
        // A watermark not in the list gives -1. Any exception the scroll throws is logged and not
        // rethrown, so collection continues.
        val position = adapter.currentList.indexOf(view.watermark)
        try {
            fragment.binding.recyclerView.smoothScrollToPosition(position)
        } catch (e: Exception) {
            AppLogger.d(e)
        }
    }
}
