package com.ralveza.watermark.widget.compose

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import java.util.Calendar

/** 日期滚轮选定：把年月日写进 [calendar]（时间部分保留），回调其毫秒值 */
class DateSelectedListener(
    private val calendar: Calendar,
    private val onDateTimeSelectedListener: ((Long) -> Unit)?
) : OnDateSelectedListener {
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // Calendar months start at 0, so month 5 from the wheel becomes index 4 (May).
        calendar.set(year, month - 1, day)
        // A null listener only updates the calendar.
        onDateTimeSelectedListener?.invoke(calendar.timeInMillis)
    }
}
