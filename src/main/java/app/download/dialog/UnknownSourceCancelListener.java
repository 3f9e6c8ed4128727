/*
 * When the dialog is cancelled, starts the activity's Intent c if one is set and records an event
 * with d and e_3 through UnknownSourceHelper. It then finishes the activity, with no click
 * tracking.
 */
package app.download.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import downloadhelper.UnknownSourceHelper;

public final class UnknownSourceCancelListener implements DialogInterface.OnCancelListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceCancelListener(JumpUnknownSourceActivity jumpUnknownSourceActivity) {
        this.activity = jumpUnknownSourceActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        JumpUnknownSourceActivity jumpUnknownSourceActivity = this.activity;
        Intent intent = jumpUnknownSourceActivity.c;
        // With no Intent the launch is skipped, but the event is still recorded and the activity
        // still finishes.
        if (intent != null) {
            UnknownSourceHelper.startIntent(jumpUnknownSourceActivity, intent, true);
        }
        UnknownSourceHelper.recordEvent(jumpUnknownSourceActivity.d, jumpUnknownSourceActivity.e_3);
        jumpUnknownSourceActivity.finish();
    }
}
