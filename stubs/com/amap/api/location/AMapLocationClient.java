// Stand-in for the AMap location SDK's AMapLocationClient (device and server are not here): the position
// source is fixed (the device's last known place, in FIXED_POSITION); startLocation() answers through the
// listener on the main thread, once for a once-location option, else every 2 s until stopLocation().
// Without the location permission the fix carries error 12, as the SDK reports it.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** latitude, longitude, altitude (m), province, city, district, street, address, POI, city code, ad code */
    static final Object[] FIXED_POSITION = {39.908823, 116.397470, 43.5, "北京市", "北京市", "东城区", "东长安街",
            "北京市东城区东长安街天安门", "天安门", "010", "110101"};
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        handler.post(this::report);
    }

    private void report() {
        if (!started || listener == null) return;
        listener.onLocationChanged(fix());
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(this::report, 2000);
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("缺少定位权限");
            return location;
        }
        Object[] p = FIXED_POSITION;
        location.setLatitude((Double) p[0]);
        location.setLongitude((Double) p[1]);
        location.setAltitude((Double) p[2]);
        location.setTime(System.currentTimeMillis());
        location.setProvince((String) p[3]);
        location.setCity((String) p[4]);
        location.setDistrict((String) p[5]);
        location.setStreet((String) p[6]);
        location.setAddress((String) p[7]);
        location.setPoiName((String) p[8]);
        location.setCityCode((String) p[9]);
        location.setAdCode((String) p[10]);
        return location;
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() { stopLocation(); }
}
