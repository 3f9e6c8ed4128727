/*
 * Drives BottomTabFragment, launched as an activity, through its tab bar. A tab click swaps the
 * fragment in fragmentContainerView and recolors the tab texts and icons. Back steps through
 * earlier tabs before leaving, and the bar's camera button starts MainActivity in normal mode.
 */
package com.norratix.praisethewatermarkcamera

import android.widget.TextView
import com.norratix.praisethewatermarkcamera.databinding.FragmentBottomTabBinding
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import com.norratix.praisethewatermarkcamera.module.tab.BottomTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomTabTest {

    @Test
    fun tabsSwapPagesAndLookAndCameraOpens() {
        // AppRunner.launch resets the picker's click clock and idles once, so the first page is
        // already in place when it returns.
        val tabs = AppRunner.launch(BottomTabFragment::class.java)
        val container = tabs.supportFragmentManager
        assertTrue(container.findFragmentById(R.id.fragmentContainerView) is HomeFragment)

        tabs.findViewById<android.view.View>(R.id.ll_tab_mine).performClick()
        AppRunner.idle()
        assertTrue(container.findFragmentById(R.id.fragmentContainerView) is MineFragment)
        val selected = tabs.getColor(R.color.tab_text_selected)
        assertEquals(selected, tabs.findViewById<TextView>(R.id.tv_tab_mine).currentTextColor)
        assertEquals(tabs.getColor(R.color.tab_text_normal), tabs.findViewById<TextView>(R.id.tv_tab_home).currentTextColor)
        // Drawables are compared by constantState, because getDrawable returns a new Drawable on
        // each call while copies of the same resource share one state.
        assertEquals(tabs.getDrawable(R.drawable.tab_mine_selected)!!.constantState,
            tabs.findViewById<android.widget.ImageView>(R.id.iv_tab_mine).drawable.constantState)

        tabs.findViewById<android.view.View>(R.id.ll_tab_home).performClick()
        AppRunner.idle()
        assertTrue(container.findFragmentById(R.id.fragmentContainerView) is HomeFragment)
        assertEquals(selected, tabs.findViewById<TextView>(R.id.tv_tab_home).currentTextColor)
        // Back walks through the earlier tab contents
        tabs.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        // After Mine and then Home, Back shows Mine again and leaves the activity open.
        assertTrue(container.findFragmentById(R.id.fragmentContainerView) is MineFragment)
        assertFalse(tabs.isFinishing)

        // the tab bar's own camera button (the home page has one with the same id)
        tabs.getBinding<FragmentBottomTabBinding>().ivCamera.performClick()
        // Robolectric does not start the camera activity; it only records the launch, which is
        // read back here as the next started activity.
        val camera = shadowOf(tabs).nextStartedActivity
        assertEquals(MainActivity::class.java.name, camera.component!!.className)
        // The default of -1 makes a missing CAMERA_MODE extra fail this comparison.
        assertEquals(MainActivity.CAMERA_NORMAL_MODE, camera.getIntExtra(MainActivity.CAMERA_MODE, -1))
    }

    @Test
    fun backOnTheFirstPageLeaves() {
        val tabs = AppRunner.launch(BottomTabFragment::class.java)
        // On the first page there is no earlier tab, so Back finishes the activity.
        tabs.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        assertTrue(tabs.isFinishing)
    }
}
