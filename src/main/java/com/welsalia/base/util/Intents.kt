package com.welsalia.base.util

import androidx.fragment.app.Fragment

class Intents(source: Any) : IntentStarter(source) {

    fun put(key: String, value: Any?): Intents = apply { putExtra(key, value) }

    companion object {
        fun navigation(intents: Intents, fragmentClass: Class<out Fragment>) = intents.startFragment(fragmentClass)
    }
}
