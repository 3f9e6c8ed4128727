// Stand-in for AndroidPicker's wheelpicker contracts (com.github.gzuliyujiang:wheelpicker, not served).
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnDateSelectedListener {
    fun onDateSelected(year: Int, month: Int, day: Int)
}

fun interface OnTimeSelectedListener {
    fun onTimeSelected(hour: Int, minute: Int, second: Int)
}

interface DateFormatter {
    fun formatYear(year: Int): String
    fun formatMonth(month: Int): String
    fun formatDay(day: Int): String
}

interface TimeFormatter {
    fun formatHour(hour: Int): String
    fun formatMinute(minute: Int): String
    fun formatSecond(second: Int): String
}
