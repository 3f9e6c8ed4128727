// Stand-in for the AMap weather SDK's LocalWeatherLiveResult (the SDK is not served).
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {
    private final WeatherSearchQuery query;
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(WeatherSearchQuery query, LocalWeatherLive live) {
        this.query = query;
        this.live = live;
    }

    public WeatherSearchQuery getWeatherLiveQuery() { return query; }

    public LocalWeatherLive getLiveResult() { return live; }
}
