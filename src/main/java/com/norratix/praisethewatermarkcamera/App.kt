package com.norratix.praisethewatermarkcamera

import android.app.Application
import com.norratix.praisethewatermarkcamera.module.home.HomeViewModel
import com.ralveza.watermark.data.db.WatermarkDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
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
    single { WatermarkDatabase.create(get()) }
    single { get<WatermarkDatabase>().propertyCustomDao() }
    single { get<WatermarkDatabase>().miniWatermarkDao() }
    single { get<WatermarkDatabase>().addressDao() }
    viewModel { HomeViewModel(androidApplication()) }
}
