// Stand-in for the SensorsData analytics SDK (not served): its auto-track hooks, which the app's click and dialog
// listeners call after their work. Analytics is a server the app can't reach here, so nothing is recorded.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }
}
