// Stand-in for the AMap weather SDK's LocalWeatherLive (the SDK is not served): live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String city, weather, temperature, windDirection, windPower, humidity;

    LocalWeatherLive(String city, String weather, String temperature, String windDirection, String windPower, String humidity) {
        this.city = city;
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.humidity = humidity;
    }

    public String getCity() { return city; }
    public String getWeather() { return weather; }
    public String getTemperature() { return temperature; }
    public String getWindDirection() { return windDirection; }
    public String getWindPower() { return windPower; }
    public String getHumidity() { return humidity; }
}
