// Stand-in for the AMap location SDK's AMapLocationListener (the SDK is not served).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
