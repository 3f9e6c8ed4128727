/*
 * Click counterpart of UnknownSourceCancelListener, doing the same launch, record and finish steps
 * and then reporting the click to Sensors analytics.
 */
package app.download.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import downloadhelper.UnknownSourceHelper;

public final class UnknownSourceConfirmListener implements DialogInterface.OnClickListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceConfirmListener(JumpUnknownSourceActivity jumpUnknownSourceActivity) {
        this.activity = jumpUnknownSourceActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        JumpUnknownSourceActivity jumpUnknownSourceActivity = this.activity;
        Intent intent = jumpUnknownSourceActivity.c;
        // A null Intent only skips the launch; recording and finishing still happen.
        if (intent != null) {
            UnknownSourceHelper.startIntent(jumpUnknownSourceActivity, intent, true);
        }
        UnknownSourceHelper.recordEvent(jumpUnknownSourceActivity.d, jumpUnknownSourceActivity.e_3);
        jumpUnknownSourceActivity.finish();
        // Tracked after finish(), for whichever button was pressed.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
