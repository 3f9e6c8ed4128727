package com.welsalia.base.util

import android.content.Context
import androidx.fragment.app.Fragment

class PageStarter(context: Context) : IntentStarter(context) {
    companion object {
        fun start(starter: PageStarter, fragmentClass: Class<out Fragment>) = starter.startFragment(fragmentClass)
    }
}
