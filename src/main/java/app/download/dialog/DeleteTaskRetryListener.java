/*
 * Click handler shaped like DeleteTaskConfirmListener but with the branches swapped. When
 * shouldDelete is set, it calls yo(true) on the task, then calls b with task.l() on the l_2
 * instance for the activity. About 100 ms later it calls qp with the same value. Otherwise it
 * passes the task and id to DownloadTaskDeleteActivity.a. The activity is finished and the click
 * tracked either way.
 */
package app.download.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.downloader.l_2;
import com.ss.android.socialbase.downloader.l.qp;

public final class DeleteTaskRetryListener implements DialogInterface.OnClickListener {
    public final DownloadTaskDeleteActivity activity;
    public final boolean shouldDelete;
    public final qp task;
    public final int taskId;

    public DeleteTaskRetryListener(DownloadTaskDeleteActivity activity, boolean shouldDelete, qp task, int taskId) {
        this.activity = activity;
        this.shouldDelete = shouldDelete;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean shouldDelete = this.shouldDelete;
        // Held in final locals so the delayed Runnable can capture them.
        final qp task = this.task;
        final DownloadTaskDeleteActivity downloadTaskDeleteActivity = this.activity;
        if (shouldDelete) {
            task.yo(true);
            l_2.iz(downloadTaskDeleteActivity).b(task.l());
            // The Runnable runs on the main looper after finish() has already been called, so it
            // relies only on the captured activity and task references.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override // java.lang.Runnable
                public final void run() {
                    l_2.iz(downloadTaskDeleteActivity).qp(task.l());
                }
            }, 100);
        } else {
            DownloadTaskDeleteActivity.a(downloadTaskDeleteActivity, task, this.taskId);
        }
        downloadTaskDeleteActivity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
