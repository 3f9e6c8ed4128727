// Stand-in for the CSJ (Pangle) app downloader's com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity,
// the screen holding the "delete task?" dialog; a(...) deletes the task from the downloader stand-in.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

import com.ss.android.socialbase.downloader.downloader.l_2;
import com.ss.android.socialbase.downloader.l.qp;

public class DownloadTaskDeleteActivity extends Activity {
    public static void a(DownloadTaskDeleteActivity activity, qp task, int id) {
        l_2.iz(activity).states.put(id, "deleted");
    }
}
