/*
 * Years print unpadded; months and days are padded to two digits, e.g. month 5 shows 05月 and day
 * 12 shows 12日.
 */
package com.ralveza.watermark.widget.compose

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter as WheelDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

/** 日期滚轮的文字：2024年、05月、01日 */
class DateFormatter(private val layout: DateWheelLayout) : WheelDateFormatter {
    override fun formatYear(year: Int) = "${year}年"
    override fun formatMonth(month: Int) = String.format("%02d月", month)
    override fun formatDay(day: Int) = String.format("%02d日", day)
}
