/*
 * Walks a first launch from the guide pager through the VIP page it opens and on to home.
 * `AppRunner.runApp` is expected to land on the guide host. The test walks the three pages and
 * reads the button label on each. The last click finishes the guide and starts a `VipFragment`
 * flagged `fromGuide`. Closing that page takes two steps: its ✕, then the ✕ of the quit dialog it
 * raises. Only then does the VIP host finish and start home, whose watermark list must fill.
 */
package com.norratix.praisethewatermarkcamera

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import com.rainy.dialog.CommonBindDialog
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
    fun firstLaunchShowsTheGuideWhoseButtonGoesThroughTheVipPageHome() {
        val guide = AppRunner.runApp(AppRunner.launchApp()) as FragmentAttachActivity
        // The flag is read with a default of true, so false here shows the launch itself stored it
        // rather than it simply being absent.
        assertFalse(SpUtils.getBoolean(guide, "is_first", true))
        val pager = guide.findViewById<ViewPager2>(R.id.pager)
        val next = guide.findViewById<TextView>(R.id.next)
        assertEquals(3, pager.adapter!!.itemCount)
        next.performClick() // 下一页 goes on to the next page
        AppRunner.idle()
        assertEquals(1, pager.currentItem)
        assertFalse(guide.isFinishing)
        // Each position is set directly and the label is read after idling, so the list holds the
        // label of pages 0, 1 and 2 in order; only the last page reads differently.
        val labels = (0..2).map { pager.currentItem = it; AppRunner.idle(); next.text.toString() }
        assertEquals(listOf("下一页", "下一页", "立即体验"), labels)
        // The loop left the pager on its last page (index 2), so this click finishes the guide
        // instead of paging on.
        next.performClick()
        AppRunner.idle()
        assertTrue(guide.isFinishing)
        // the VIP page from the guide: ✕ asks with the quit dialog, whose ✕ goes on to home
        val vip = AppRunner.next() as FragmentAttachActivity
        val page = vip.supportFragmentManager.fragments.single() as VipFragment
        assertTrue(page.viewModel.fromGuide)
        // The size check makes sure the ✕ is laid out and visible, not merely present in the view
        // tree, before it is clicked.
        AppRunner.view(vip.window.decorView, "✕")!!.also { assertTrue(it.width > 0 && it.height > 0) }.performClick()
        AppRunner.idle()
        // The quit dialog is a child fragment of the VIP page, not of the activity; `single()`
        // fails if none or several are open.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        // The dialog's ✕ lives in the dialog's own window, so the search starts from that window's
        // decor view, not the activity's.
        AppRunner.view(dialog.requireDialog().window!!.decorView, "✕")!!.performClick()
        AppRunner.idle()
        assertTrue(vip.isFinishing)
        val home = AppRunner.next() as FragmentAttachActivity
        assertTrue(home.supportFragmentManager.fragments.single() is HomeFragment)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The home list fills after the page is shown, so the test waits for items before
        // asserting.
        AppRunner.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.adapter!!.itemCount > 0)
    }
}
