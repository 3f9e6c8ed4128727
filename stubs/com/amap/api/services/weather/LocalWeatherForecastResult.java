// Stand-in for the AMap weather SDK's LocalWeatherForecastResult (the SDK is not served; no forecast data).
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
