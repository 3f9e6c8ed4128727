// Stand-in for AndroidPicker's wheel layouts (com.github.gzuliyujiang:wheelpicker, not served): a row of WheelViews
// (year, month, day / hour, minute, second) that reports the whole selection when one wheel is released.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Calendar

abstract class BaseWheelLayout(context: Context) : LinearLayout(context), WheelView.OnWheelChangedListener {

    protected val wheels = List(3) {
        WheelView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)) }
    }

    init {
        orientation = HORIZONTAL
        wheels.forEach { it.onWheelChangedListener = this }
    }

    protected var resetLinkage = true

    fun setResetWhenLinkage(reset: Boolean) { resetLinkage = reset }
    fun setCurtainEnabled(enabled: Boolean) = wheels.forEach { it.setCurtainEnabled(enabled) }
    fun setCurtainColor(color: Int) = wheels.forEach { it.setCurtainColor(color) }
    fun setCurtainRadius(radius: Float) = wheels.forEach { it.setCurtainRadius(radius) }

    protected fun WheelView.int() = currentItem as Int

    /** Selects [value] in a wheel of the numbers [from]..[to], or the nearest end. */
    protected fun WheelView.setRange(from: Int, to: Int, value: Int) = setData((from..to).toList(), value.coerceIn(from, to) - from)
}

class DateWheelLayout(context: Context) : BaseWheelLayout(context) {
    private var start = DateEntity.target(2000, 1, 1)
    private var end = DateEntity.yearOnFuture(30)
    private var listener: OnDateSelectedListener? = null
    private val year get() = wheels[0]
    private val month get() = wheels[1]
    private val day get() = wheels[2]

    init {
        setRange(start, end, DateEntity.target(java.util.Date()))
    }

    /** DateMode: 0 year-month-day, 1 year-month, 2 month-day. */
    fun setDateMode(mode: Int) {
        year.visibility = if (mode == 2) View.GONE else View.VISIBLE
        day.visibility = if (mode == 1) View.GONE else View.VISIBLE
    }

    fun setDateFormatter(formatter: DateFormatter) {
        year.formatter = { formatter.formatYear(it as Int) }
        month.formatter = { formatter.formatMonth(it as Int) }
        day.formatter = { formatter.formatDay(it as Int) }
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity) {
        start = startValue
        end = endValue
        year.setRange(start.year, end.year, defaultValue.year)
        linkMonth(defaultValue.month)
        linkDay(defaultValue.day)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) { this.listener = listener }

    private fun linkMonth(selected: Int) {
        val y = year.int()
        month.setRange(if (y == start.year) start.month else 1, if (y == end.year) end.month else 12, selected)
    }

    private fun linkDay(selected: Int) {
        val y = year.int()
        val m = month.int()
        val last = Calendar.getInstance().run { clear(); set(y, m - 1, 1); getActualMaximum(Calendar.DAY_OF_MONTH) }
        day.setRange(if (y == start.year && m == start.month) start.day else 1, if (y == end.year && m == end.month) end.day else last, selected)
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        if (view === year) linkMonth(if (resetLinkage) 1 else month.int())
        if (view === year || view === month) linkDay(if (resetLinkage) 1 else day.int())
        listener?.onDateSelected(year.int(), month.int(), day.int())
    }
}

class TimeWheelLayout(context: Context) : BaseWheelLayout(context) {
    private var listener: OnTimeSelectedListener? = null
    private val hour get() = wheels[0]
    private val minute get() = wheels[1]
    private val second get() = wheels[2]

    init {
        setDefaultValue(TimeEntity.target(0, 0, 0))
    }

    /** TimeMode: 0 24-hour without seconds, 1 24-hour with seconds (the only ones offered here). */
    fun setTimeMode(mode: Int) {
        // Any mode other than 1 hides the seconds wheel and keeps 24-hour values, so the library's
        // 12-hour modes show no AM/PM choice here.
        second.visibility = if (mode == 1) View.VISIBLE else View.GONE
    }

    fun setTimeFormatter(formatter: TimeFormatter) {
        hour.formatter = { formatter.formatHour(it as Int) }
        minute.formatter = { formatter.formatMinute(it as Int) }
        second.formatter = { formatter.formatSecond(it as Int) }
    }

    fun setDefaultValue(value: TimeEntity) {
        hour.setRange(0, 23, value.hour)
        minute.setRange(0, 59, value.minute)
        second.setRange(0, 59, value.second)
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) { this.listener = listener }

    override fun onWheelSelected(view: WheelView, position: Int) {
        listener?.onTimeSelected(hour.int(), minute.int(), if (second.visibility == View.VISIBLE) second.int() else 0)
    }
}
