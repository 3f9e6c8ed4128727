package support

import android.app.Activity

/** The WeChat entry activities show nothing: once the result is handed on, they close. */
object EntryActivityHelper {
    fun onEntryCreate(activity: Activity) {
        activity.finish()
    }
}
