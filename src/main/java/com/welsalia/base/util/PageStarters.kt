package com.welsalia.base.util

import android.app.Activity
import android.os.Bundle

/** [IntentStarter] under the names and verbs its callers use. */
class ActivityStarter(owner: Any) : IntentStarter(owner)

class PageLauncher(owner: Any) : IntentStarter(owner) {
    fun launch(fragmentClassName: String, host: Class<out Activity>, options: Bundle?) =
        startFragment(fragmentClassName, host, options)
}

class AttachActivityUtils(owner: Any) : IntentStarter(owner) {

    var arguments: Bundle?
        get() = bundle
        set(value) { bundle = value }

    fun show(fragmentClassName: String, host: Class<out Activity>, options: Bundle?) =
        startFragment(fragmentClassName, host, options)
}
