/*
 * Click handler for a delete-task dialog. When shouldDelete is set, it passes the task and its id
 * to DownloadTaskDeleteActivity.a. It then finishes the activity in every case and reports the
 * click to Sensors analytics.
 */
package app.download.dialog;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.l.qp;

public final class DeleteTaskConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadTaskDeleteActivity activity;
    public final boolean shouldDelete;
    public final qp task;
    public final int taskId;

    public DeleteTaskConfirmListener(DownloadTaskDeleteActivity activity, boolean shouldDelete, qp task, int taskId) {
        this.activity = activity;
        this.shouldDelete = shouldDelete;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean shouldDelete = this.shouldDelete;
        DownloadTaskDeleteActivity downloadTaskDeleteActivity = this.activity;
        if (shouldDelete) {
            DownloadTaskDeleteActivity.a(downloadTaskDeleteActivity, this.task, this.taskId);
        }
        // Runs on both paths, so the activity closes whichever way the flag is set.
        downloadTaskDeleteActivity.finish();
        // Tracking comes last, after the activity has been told to finish.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
