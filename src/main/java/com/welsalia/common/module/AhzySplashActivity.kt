/*
 * Base splash screen: after setting the layout and calling initSplashView, one coroutine on the
 * lifecycle scope requests the ad preloads. It then raises the progress from 1 to 100 in 15 ms
 * steps (about 1.5 s in all), calls toNextPage and finishes.
 */
package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash: shows [getLayoutId], preloads the ads of [getPreloadAdList] while [loadProgress] rises to
 * 100, then leaves for [toNextPage].
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    class PreloadAd(val ids: Array<String>, val type: TopOnGlobalCallBack.AdType)

    private val progress = MutableLiveData(0)

    val loadProgress: LiveData<Int> get() = progress

    abstract fun getLayoutId(): Int

    open fun getPreloadAdList(): List<PreloadAd> = emptyList()

    open fun initSplashView() {}

    abstract fun toNextPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initSplashView()
        lifecycleScope.launch {
            getPreloadAdList().forEach { TopOnAdHelper.preload(this@AhzySplashActivity, it.ids, it.type) }
            // lifecycleScope cancels this loop when the activity is destroyed, so a splash closed
            // early never calls toNextPage.
            for (p in 1..100) {
                delay(15)
                // lifecycleScope runs on the main thread, so value can be set directly.
                progress.value = p
            }
            toNextPage()
            finish()
        }
    }
}
