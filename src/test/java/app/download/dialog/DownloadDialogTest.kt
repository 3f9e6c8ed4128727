/*
 * Exercises the download dialogs' button and cancel listeners inside the activities that host
 * them. Each case checks the task state the listener leaves behind and that the activity finishes.
 */
package app.download.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.ss.android.socialbase.downloader.downloader.l_2
import com.ss.android.socialbase.downloader.l.qp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {
    @Test
    fun deleteDialogDeletesOrRetriesTheTaskAndFinishes() {
        val deleting = Robolectric.buildActivity(DownloadTaskDeleteActivity::class.java).setup().get()
        // Pressing Positive on the delete dialog with the flag true is expected to mark task 7 as
        // deleted.
        DeleteTaskConfirmListener(deleting, true, qp(7), 7).onClick(null, DialogInterface.BUTTON_POSITIVE)
        val downloader = l_2.iz(deleting)
        assertEquals("deleted", downloader.states[7])
        assertTrue(deleting.isFinishing)

        val retrying = Robolectric.buildActivity(DownloadTaskDeleteActivity::class.java).setup().get()
        // The retry listener, on Negative, first leaves task 8 paused and finishes its activity.
        DeleteTaskRetryListener(retrying, true, qp(8), 8).onClick(null, DialogInterface.BUTTON_NEGATIVE)
        assertEquals("paused", downloader.states[8])
        assertTrue(retrying.isFinishing)
        // Advancing the main looper's clock by 100 ms runs a posted step, after which task 8 must
        // be downloading again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("downloading", downloader.states[8])
    }

    @Test
    fun unknownSourceDialogOpensTheInstallSettings() {
        val activity = Robolectric.buildActivity(JumpUnknownSourceActivity::class.java).setup().get()
        // The activity's fields c and d are assigned by hand before the listener runs.
        activity.c = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        activity.d = 9
        UnknownSourceGuideListener(activity).onClick(null, DialogInterface.BUTTON_POSITIVE)
        // The positive button is expected to start an intent with the action held in c, and then
        // finish the activity.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)

        val cancelled = Robolectric.buildActivity(JumpUnknownSourceActivity::class.java).setup().get()
        cancelled.c = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        // Cancelling, with d left unset, must still open the same settings action and finish the
        // activity.
        UnknownSourceCancelListener(cancelled).onCancel(null)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(cancelled).nextStartedActivity.action)
        assertTrue(cancelled.isFinishing)
    }
}
