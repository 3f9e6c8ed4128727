/*
 * Writes app messages and throwables to Logcat under one tag, using the throwable's message as the
 * text and appending its stack trace.
 */
package logging

import android.util.Log

/** The app's log. */
object AppLogger {

    private const val TAG = "AppLogger"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(t: Throwable) {
        Log.d(TAG, t.message, t)
    }

    fun w(t: Throwable) {
        Log.w(TAG, t.message, t)
    }

    fun logError(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
