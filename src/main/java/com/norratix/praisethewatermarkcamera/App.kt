/*
 * Starts dependency injection when the Application is created, and declares what the screens
 * resolve through it. onCreate stops any running Koin instance. It then starts a new one with this
 * application as the Android context and appModule as its only module, and keeps the result in
 * KoinHolder. In the module, each single gives one shared instance per Koin start. Each viewModel
 * definition builds its ViewModel for a ViewModelStore owner.
 */
package com.norratix.praisethewatermarkcamera

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import com.norratix.praisethewatermarkcamera.module.home.HomeViewModel
import com.norratix.praisethewatermarkcamera.module.main.MainViewModel
import com.norratix.praisethewatermarkcamera.module.mine.MineViewModel
import com.norratix.praisethewatermarkcamera.module.mine.PrivacyViewModel
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipViewModel
import com.norratix.praisethewatermarkcamera.module.tab.BottomTabViewModel
import com.ralveza.watermark.VideoExporter
import com.ralveza.watermark.VideoExporterImpl
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.data.db.WatermarkDatabase
import com.ralveza.watermark.module.watermark.WatermarkEditViewModel
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerViewModel
import com.ralveza.watermark.module.watermark.WatermarkListDialogViewModel
import com.ralveza.watermark.module.watermark.propertyedit.AddressViewModel
import com.ralveza.watermark.module.watermark.propertyedit.PropertyEditViewModel
import com.squareup.moshi.Moshi
import di.KoinHolder
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // startKoin fails when a global Koin is already running, so stopping first lets this start
        // succeed even if one was left running in this process.
        stopKoin()
        KoinHolder.koinApplication = startKoin {
            // Makes this application reachable from the definitions through androidContext() and
            // androidApplication().
            androidContext(this@App)
            modules(appModule)
        }
    }
}

/** What the app's screens resolve through Koin. */
val appModule = module {
    // watermark data (Room, with the shipped catalogue)
    single { WatermarkDatabase.create(androidContext()) }
    // Each DAO comes from the single database, so the three DAOs share one database instance.
    single { get<WatermarkDatabase>().propertyCustomDao() }
    single { get<WatermarkDatabase>().miniWatermarkDao() }
    single { get<WatermarkDatabase>().addressDao() }
    // KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection, with no
    // generated adapters.
    single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    // SavedStateHandle: from the state the screen passes (viewModel(state = ...))
    viewModel { WatermarkListDialogViewModel(get(), get()) }
    // A get() call resolves by the constructor's parameter type. These screens take only the
    // application, so they need nothing else declared here.
    viewModel { HomeViewModel(androidApplication()) }
    viewModel { BottomTabViewModel(androidApplication()) }
    viewModel { MineViewModel(androidApplication()) }
    viewModel { PrivacyViewModel(androidApplication()) }
    viewModel { AddWatermarkBatchPagerViewModel(androidApplication()) }
    // the VIP pages pass their arguments (null when opened without any)
    viewModel { p -> VipViewModel(androidApplication(), p.getOrNull(Bundle::class) ?: Bundle()) }
    // camera screen (SavedStateHandle: from the state the screen passes)
    viewModel { params -> MainViewModel(androidApplication(), params.get<SavedStateHandle>()) }
    // params.get fails when the caller passes no SavedStateHandle, so this view model must be
    // requested with one among its parameters. The two injected dependencies resolve by type from
    // the singles above.
    viewModel { params -> WatermarkPanelViewModel(androidApplication(), params.get<SavedStateHandle>(), get(), get()) }
    // Declared as single, so each injection of VideoExporter gets the same VideoExporterImpl.
    single<VideoExporter> { VideoExporterImpl() }
    // watermark editing (SavedStateHandle: the screen's extras / the dialog's arguments)
    viewModel { WatermarkEditViewModel(get(), get()) }
    // Two dependencies are resolved by their parameter types, and the application is passed last.
    viewModel { PropertyEditViewModel(get(), get(), androidApplication()) }
    viewModel { AddressViewModel(get()) }
}
