/*
 * Stores the hour, minute and second from the wheel in a shared calendar, leaving its date and
 * milliseconds as they were, then reports the new time.
 */
package com.ralveza.watermark.widget.compose;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 时间滚轮选定：把时分秒写进 calendar（日期部分保留），回调其毫秒值 */
public final class TimeSelectedListener implements OnTimeSelectedListener {
    private final Calendar calendar;
    private final Function1<Long, Unit> callback;

    public TimeSelectedListener(Calendar calendar, Function1<Long, Unit> callback) {
        this.calendar = calendar;
        this.callback = callback;
    }

    @Override
    public void onTimeSelected(int hour, int minute, int second) {
        // HOUR_OF_DAY takes the 24-hour value, e.g. 15 for 3 PM.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        if (callback != null) callback.invoke(calendar.getTimeInMillis());
    }
}
