// Stand-in for the AMap weather search (the weather server is not here): searchWeatherAsyn() answers on the
// main thread through the listener from a small local table of live weather per city (LIVE); a city not in
// the table gets code 1802 and no live weather. Forecast queries get an empty forecast.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NO_DATA = 1802;
    /** city, weather, temperature (℃), wind direction, wind power, humidity (%) */
    static final String[][] LIVE = {
            {"北京市", "晴", "25", "东南", "≤3", "40"},
            {"上海市", "多云", "28", "东", "4", "65"},
            {"广州市", "阵雨", "30", "南", "≤3", "80"},
    };

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {}

    public WeatherSearchQuery getQuery() { return query; }

    public void setQuery(WeatherSearchQuery query) { this.query = query; }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) { this.listener = listener; }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || q == null) return;
            if (q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                listener.onWeatherForecastSearched(new LocalWeatherForecastResult(), CODE_SUCCESS);
                return;
            }
            for (String[] w : LIVE) {
                if (w[0].equals(q.getCity())) {
                    listener.onWeatherLiveSearched(new LocalWeatherLiveResult(q, new LocalWeatherLive(w[0], w[1], w[2], w[3], w[4], w[5])), CODE_SUCCESS);
                    return;
                }
            }
            listener.onWeatherLiveSearched(new LocalWeatherLiveResult(q, null), CODE_NO_DATA);
        });
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }
}
