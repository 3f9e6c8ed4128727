// Stand-in for the AMap search SDK's PoiItemV2 (the SDK is not served): one place of a POI search result.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final String title, snippet, cityName, adName;
    private final LatLonPoint latLonPoint;

    public PoiItemV2(String title, String snippet, String cityName, String adName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    @Override
    public String toString() { return title; }
}
