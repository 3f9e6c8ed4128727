/*
 * Splash screen built on AhzySplashActivity. It supplies the layout and the interstitial and
 * reward ads to preload, and shows the base class's loadProgress in a progress bar and percent
 * label. When the base calls toNextPage, it picks the next screen. While is_first is unset, the
 * guide is shown if the channel is huawei or the guide_show option is on; otherwise it goes
 * straight to home.
 */
package com.norratix.praisethewatermarkcamera.module.splash

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.OptionUtil
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import prefs.SpUtils
import statusbar.StatusBarUtils

class SplashActivity : AhzySplashActivity() {

    /**
     * These are nullable because they are found only in onCreate, and the progress observer uses
     * safe calls on them.
     */
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null

    val adList: List<AhzySplashActivity.PreloadAd> = listOf(
        AhzySplashActivity.PreloadAd(
            arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID"),
            TopOnGlobalCallBack.AdType.INTERSTITIAL
        ),
        AhzySplashActivity.PreloadAd(
            arrayOf("YOUR_REWARD_PLACEMENT_ID"),
            TopOnGlobalCallBack.AdType.REWARD
        )
    )

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getPreloadAdList(): List<AhzySplashActivity.PreloadAd> {
        return adList
    }

    override fun initSplashView() {
        // Nothing extra to set up here.
    }

    override fun toNextPage() {
        // is_first is cleared only when the guide is actually shown. A first launch that skips the
        // guide therefore still shows it later, once guide_show is turned on.
        if (SpUtils.getBoolean(this, "is_first", true) &&
            (CommonWindowHelper.getChannel(this) == "huawei" || OptionUtil.isOptionOpen("guide_show"))
        ) {
            SpUtils.put(this, "is_first", false)
            // The guide is a fragment, so FragmentAttachActivity hosts it, named by its class
            // name.
            IntentStarter(this).startFragment(GuideActivity::class.java.name, FragmentAttachActivity::class.java, null)
        } else {
            IntentStarter(this).startFragment(HomeFragment::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreen(window)
        StatusBarUtils.hideStatusBar(this)
        progressBar = findViewById(R.id.progress_bar)
        progressText = findViewById(R.id.progress_text)

        // 观察进度变化并更新UI
        loadProgress.observeForever { progress ->
            progressBar?.progress = progress
            // Example: progress 42 sets the bar to 42 and the label to "42%".
            progressText?.text = "$progress%"  // 更新进度文字
        }
    }
}
