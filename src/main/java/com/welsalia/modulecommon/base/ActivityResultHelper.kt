package com.welsalia.modulecommon.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welsalia.base.util.IntentStarter

/** The page that [starter] starts next reports its result to [callback]. */
fun registerResultCallback(starter: IntentStarter, callback: ActivityResultCallback<ActivityResult>) {
    starter.resultCallback = callback
}
