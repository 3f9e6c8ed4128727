// Stand-in for the AMap location SDK's AMapLocationClientOption (the SDK is not served).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean onceLocationLatest;

    public boolean isOnceLocation() { return onceLocation; }

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }

    public boolean isOnceLocationLatest() { return onceLocationLatest; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { onceLocationLatest = latest; return this; }
}
