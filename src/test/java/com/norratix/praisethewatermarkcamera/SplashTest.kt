/*
 * Checks both launch paths. On a first launch the splash raises its progress to 100%, preloads two
 * ad placements, finishes and opens the guide. When `is_first` is already false, the launch ends
 * on home.
 */
package com.norratix.praisethewatermarkcamera

import android.widget.TextView
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.splash.GuideActivity
import com.norratix.praisethewatermarkcamera.module.splash.SplashActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.common.topon.TopOnAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun splashRisesTo100PreloadsAdsThenLeaves() {
        val splash = AppRunner.launchApp() as SplashActivity
        // After 500 the text is not yet 100%; after a further 3000 it is. Progress therefore
        // advances over time rather than jumping at start.
        AppRunner.idle(500)
        assertTrue(splash.findViewById<TextView>(R.id.progress_text).text.toString() != "100%")
        AppRunner.idle(3000)
        assertEquals("100%", splash.findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals(100, splash.progressBar!!.progress)
        // Both placements, under the ids exactly as written in the app, must be loaded by the time
        // progress reaches 100.
        assertTrue(TopOnAdHelper.isLoaded("YOUR_INTERSTITIAL_PLACEMENT_ID") && TopOnAdHelper.isLoaded("YOUR_REWARD_PLACEMENT_ID"))
        assertTrue(splash.isFinishing)
        val next = AppRunner.next() as FragmentAttachActivity
        // The guide is found among the host's fragments, so it is shown inside
        // `FragmentAttachActivity`.
        assertTrue(next.supportFragmentManager.fragments.single() is GuideActivity)
    }

    @Test
    fun laterLaunchGoesHome() {
        // Stored before launch so the splash reads it and skips the guide.
        SpUtils.put(AppRunner.app, "is_first", false)
        val home = AppRunner.runApp(AppRunner.launchApp()) as FragmentAttachActivity
        assertTrue(home.supportFragmentManager.fragments.single() is HomeFragment)
        assertTrue(home.findViewById<android.view.View>(R.id.recyclerView) != null && home.findViewById<android.view.View>(R.id.iv_camera) != null)
    }
}
