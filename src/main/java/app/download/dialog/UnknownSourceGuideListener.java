/*
 * Click handler that starts the activity's Intent c unless UnknownSourceHelper.isAuthorized
 * reports true, in which case it records the authorization with d and e_3 instead. It then sends a
 * "guide_auth_dialog_confirm" event for id d with a scene value, finishes the activity and tracks
 * the click.
 */
package app.download.dialog;

import android.content.DialogInterface;

import com.bytedance.sdk.component.utils.v_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.qp;

import downloadhelper.UnknownSourceHelper;

import org.json.JSONObject;

public final class UnknownSourceGuideListener implements DialogInterface.OnClickListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceGuideListener(JumpUnknownSourceActivity jumpUnknownSourceActivity) {
        this.activity = jumpUnknownSourceActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        JumpUnknownSourceActivity jumpUnknownSourceActivity = this.activity;
        if (!UnknownSourceHelper.isAuthorized(jumpUnknownSourceActivity, jumpUnknownSourceActivity.c, jumpUnknownSourceActivity.d, jumpUnknownSourceActivity.e_3)) {
            UnknownSourceHelper.startIntent(jumpUnknownSourceActivity, jumpUnknownSourceActivity.c, true);
        } else {
            UnknownSourceHelper.recordAuthorized(jumpUnknownSourceActivity.d, jumpUnknownSourceActivity.e_3);
        }
        int id = jumpUnknownSourceActivity.d;
        boolean onStartup = false;
        // optInt returns 0 for a missing or non-numeric key, so scene is 1 only for an explicit 1.
        // For example, {"show_unknown_source_on_startup":1} gives 1, while an empty object gives
        // 2.
        if (jumpUnknownSourceActivity.e_3.optInt("show_unknown_source_on_startup") == 1) {
            onStartup = true;
        }
        JSONObject extra = new JSONObject();
        // put can throw the checked JSONException; it is handed to v_2.b and the event is still
        // sent, possibly without a scene.
        try {
            extra.put("scene", onStartup ? 1 : 2);
        } catch (Exception e) {
            v_2.b(e);
        }
        qp.p().iz(id, "guide_auth_dialog_confirm", extra);
        jumpUnknownSourceActivity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
