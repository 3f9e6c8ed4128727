package com.norratix.praisethewatermarkcamera

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    @Test
    fun firstLaunchShowsTheGuideAndItsButtonClosesIt() {
        val guide = AppRunner.runApp(AppRunner.launchApp()) as FragmentAttachActivity
        assertFalse(SpUtils.getBoolean(guide, "is_first", true))
        val pager = guide.findViewById<ViewPager2>(R.id.pager)
        val next = guide.findViewById<TextView>(R.id.next)
        assertEquals(3, pager.adapter!!.itemCount)
        val labels = (0..2).map { pager.currentItem = it; AppRunner.idle(); next.text.toString() }
        assertEquals(listOf("下一页", "下一页", "立即体验"), labels)
        next.performClick()
        AppRunner.idle()
        assertTrue(guide.isFinishing)
    }
}
