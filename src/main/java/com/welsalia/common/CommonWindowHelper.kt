package com.welsalia.common

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

object CommonWindowHelper {

    /** The release channel, from the manifest's meta-data CHANNEL. */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL").orEmpty()

    fun reportError(tag: String, t: Throwable) {
        Log.e(tag, t.message, t)
    }
}
