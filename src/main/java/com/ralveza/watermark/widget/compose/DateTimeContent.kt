package com.ralveza.watermark.widget.compose

import android.util.TypedValue
import android.widget.LinearLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView

import java.util.Calendar
import java.util.Date

@Composable
@Preview
fun DateTimeContent(selectedTimeMillis: Long = System.currentTimeMillis(), onDateTimeSelectedListener: ((Long) -> Unit)? = null) {
    // Both wheel listeners receive this same Calendar, set to the starting value so that turning
    // one wheel keeps what the other shows. It is not remembered, so each recomposition creates a new one.
    val calendar = Calendar.getInstance().apply { timeInMillis = selectedTimeMillis }
    // Called during composition, so the caller gets the starting value even if no wheel moves. It
    // is called again only for a new starting value, so a recomposition keeps the wheels' choice.
    remember(selectedTimeMillis) { onDateTimeSelectedListener?.invoke(selectedTimeMillis) }
    Column(verticalArrangement = Arrangement.Top) {
        Text(text = "日期")
        AndroidView(
            factory = { context ->
                DateWheelLayout(context).apply {
                    configureWheelLayout(this)
                    // The earliest selectable date is fixed at the start of 2000. The factory runs
                    // only once, so a later selectedTimeMillis does not move the wheels.
                    setRange(DateEntity.target(2000, 1, 1), DateEntity.yearOnFuture(100), DateEntity.target(Date(selectedTimeMillis)))
                    setOnDateSelectedListener(DateSelectedListener(calendar, onDateTimeSelectedListener))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
        Text(text = "时间")
        AndroidView(
            factory = { context ->
                TimeWheelLayout(context).apply {
                    configureWheelLayout(this)
                    setDefaultValue(TimeEntity.target(Date(selectedTimeMillis)))
                    setOnTimeSelectedListener(TimeSelectedListener(calendar, onDateTimeSelectedListener))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
        )
    }
}

/**
 * Layouts other than date or time layouts skip the mode and formatter setup but still get the
 * curtain and width settings.
 */
fun configureWheelLayout(layout: BaseWheelLayout) {
    when (layout) {
        is DateWheelLayout -> {
            layout.setDateMode(0)
            layout.setResetWhenLinkage(false)
            layout.setDateFormatter(DateFormatter(layout))
        }
        is TimeWheelLayout -> {
            layout.setTimeMode(1)
            layout.setResetWhenLinkage(false)
            layout.setTimeFormatter(TimeFormatter())
        }
    }
    layout.setCurtainColor(-1183489)
    layout.setCurtainEnabled(true)
    // 6dp converted to pixels for this display, e.g. 18px at density 3.0.
    layout.setCurtainRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, layout.context.resources.displayMetrics))
    var childIndex = 0
    // Only WheelView children are counted, so childIndex counts wheels, not all children.
    layout.children.filter(WheelViewFilter).forEach { child ->
        val wheelView = child as WheelView
        // The first and the third wheel get their own curtain corner style
        when (childIndex) {
            0 -> wheelView.setCurtainCorner(4)
            2 -> wheelView.setCurtainCorner(5)
        }
        // This cast throws if a wheel does not sit in a LinearLayout.
        val params = wheelView.layoutParams as LinearLayout.LayoutParams
        // Weight 1 with zero width shares the row equally, e.g. three wheels take a third each.
        params.weight = 1f
        params.width = 0
        wheelView.layoutParams = params
        childIndex++
    }
}
