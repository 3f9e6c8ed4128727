/*
 * Forwards list item clicks to a Kotlin lambda, then passes the same click to
 * SensorsDataAutoTrackHelper for tracking.
 */
package com.ralveza.watermark

import android.view.View
import android.widget.AdapterView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ItemClickListenerAdapter(
    val handler: (AdapterView<*>?, View?, Int, Long) -> Unit
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        handler(parent, view, position, id)
        // Tracking runs only after the handler returns, so an exception thrown by the handler
        // skips it.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
