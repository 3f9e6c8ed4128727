// Stand-in for AndroidPicker's wheelpicker entities (com.github.gzuliyujiang:wheelpicker, not served).
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar
import java.util.Date

/** A date; month 1..12. */
data class DateEntity(val year: Int, val month: Int, val day: Int) {
    /**
     * The library's DateEntity.today() factory is absent in this stub; target(Date()) gives the
     * same date.
     */
    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)

        @JvmStatic
        fun target(date: Date): DateEntity = Calendar.getInstance().run {
            time = date
            DateEntity(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
        }

        /** Today [years] years on. */
        @JvmStatic
        fun yearOnFuture(years: Int): DateEntity = target(Date()).run { copy(year = year + years) }
    }
}

data class TimeEntity(val hour: Int, val minute: Int, val second: Int) {
    companion object {
        @JvmStatic
        fun target(hour: Int, minute: Int, second: Int) = TimeEntity(hour, minute, second)

        @JvmStatic
        fun target(date: Date): TimeEntity = Calendar.getInstance().run {
            time = date
            TimeEntity(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND))
        }
    }
}
