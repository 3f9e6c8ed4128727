// Stand-in for the CSJ (Pangle) app downloader's com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity,
// the screen holding the "allow unknown sources" dialog: c the settings intent, d the task id, e_3 its extras.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    public Intent c;
    public int d;
    public JSONObject e_3 = new JSONObject();
}
