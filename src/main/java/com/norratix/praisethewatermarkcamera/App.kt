package com.norratix.praisethewatermarkcamera

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}

/** What the app's screens resolve through Koin. */
val appModule = module {
}
