package com.welsalia.base.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/** [IntentStarter] under the names and verbs its callers use. */
class ActivityStarter(owner: Any) : IntentStarter(owner)

class PageLauncher(owner: Any) : IntentStarter(owner) {
    fun launch(fragmentClassName: String, host: Class<out Activity>, options: Bundle?) =
        startFragment(fragmentClassName, host, options)
}

class PageNavigator(owner: Any) : IntentStarter(owner)

class Intents(source: Any) : IntentStarter(source) {

    fun put(key: String, value: Boolean) = putExtra(key, value)

    companion object {
        fun navigation(intents: Intents, fragmentClass: Class<out Fragment>) = intents.startFragment(fragmentClass)
    }
}

class AttachActivityUtils(owner: Any) : IntentStarter(owner) {

    var arguments: Bundle?
        get() = bundle
        set(value) { bundle = value }

    fun show(fragmentClassName: String, host: Class<out Activity>, options: Bundle?) =
        startFragment(fragmentClassName, host, options)
}
