/*
 * Each part is padded to two digits, e.g. hour 8 shows 08时 and second 9 shows 09秒.
 */
package com.ralveza.watermark.widget.compose

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter as WheelTimeFormatter

/** 时间滚轮的文字：08时、05分、09秒 */
class TimeFormatter : WheelTimeFormatter {
    override fun formatHour(hour: Int) = String.format("%02d时", hour)
    override fun formatMinute(minute: Int) = String.format("%02d分", minute)
    override fun formatSecond(second: Int) = String.format("%02d秒", second)
}
