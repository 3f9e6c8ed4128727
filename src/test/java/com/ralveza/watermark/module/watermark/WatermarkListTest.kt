/*
 * Robolectric tests that drive the watermark pickers on a bare AppCompatActivity: the list sheet
 * with its default and collect tabs, the mini-watermark sheet and the hot-watermark fragment. Each
 * test shows a fragment and waits through AppRunner until a RecyclerView has rows. It then clicks
 * them and checks the panel view model's LiveData, the selected marks, toasts, the reward and
 * sign-in dialogs and the started activities. rows and findViewsOf locate a list in any view tree.
 * showListSheet sets watermark 2 as the panel's selection before the sheet is shown.
 */
package com.ralveza.watermark.module.watermark

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.module.home.HomeFlags
import com.norratix.praisethewatermarkcamera.module.main.HotWatermarkFragment
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.data.db.WatermarkDatabase
import com.ralveza.watermark.databinding.DialogRewardEditBinding
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListDialogFragment
import com.welsalia.common.common.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import selection.SelectedWatermarkHolder

/** The sheets and the drawer as the camera screen shows them, on a plain activity holding the panel's view model. */
@RunWith(RobolectricTestRunner::class)
class WatermarkListTest {

    /**
     * The theme is set on the created activity before setup runs onCreate, because a theme only
     * applies to views inflated after it is set. JUnit makes a new instance, and so a new host,
     * for every test.
     */
    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /** The camera screen's panel view model (MainActivity's `viewModel(state = ...)`). */
    private val panel: WatermarkPanelViewModel by lazy { host.getViewModel(state = { Bundle() }) }

    /**
     * Depth-first in child order. A matching view is returned without searching its children, so
     * the first result is the outermost, earliest match.
     */
    private fun <T : View> View.findViewsOf(cls: Class<T>): List<T> = when {
        cls.isInstance(this) -> listOf(cls.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(cls) }
        else -> emptyList()
    }

    /** The first list in [root], once the database has filled it ([min] rows). */
    private fun rows(root: View, min: Int = 2): RecyclerView {
        // childCount counts the row views laid out, not adapter items, so min rows must fit on
        // screen. While no list exists yet, the count reads as 0 and the wait goes on. The list is
        // looked up again afterwards because it may have been inflated only during the wait.
        AppRunner.waitFor { (root.findViewsOf(RecyclerView::class.java).firstOrNull()?.childCount ?: 0) >= min }
        return root.findViewsOf(RecyclerView::class.java).first()
    }

    private fun showListSheet(): WatermarkListDialogFragment {
        // Set before the sheet is shown so that it opens with watermark 2 as the current one. The
        // first test's marks [false, true] rely on this.
        panel.selectedWatermarkId.value = 2L
        WatermarkListDialogFragment().show(host.supportFragmentManager, "WatermarkListDialogFragment")
        // show commits its transaction asynchronously, so only after idling can findFragmentByTag
        // see the sheet.
        AppRunner.idle(500)
        return host.supportFragmentManager.findFragmentByTag("WatermarkListDialogFragment") as WatermarkListDialogFragment
    }

    /**
     * The collect tab is another WatermarkListOthersFragment, told apart by its isCollect
     * argument, so this takes whichever instance comes first.
     */
    private fun othersTab(sheet: WatermarkListDialogFragment) =
        sheet.childFragmentManager.fragments.filterIsInstance<WatermarkListOthersFragment>().first()

    @Test
    fun listSheetSelectsAWatermarkForThePanelReportsAndCloses() {
        val sheet = showListSheet()
        val list = rows(othersTab(sheet).requireView())
        assertEquals(listOf("时间地点", "工程记录"), AppRunner.texts(list))

        assertEquals(listOf(false, true), marked(list)) // watermark 2 is the selected one
        // A LiveData built by a transformation computes values only while it has an active
        // observer, and this empty observer stays for the rest of the test.
        panel.watermarkView.observeForever { } // as the panel does
        // Row 0 is watermark 1, which is not the selected one, so the click selects it. The marks
        // then swap to [true, false].
        list.getChildAt(0).performClick()
        AppRunner.waitFor { panel.watermarkView.value?.watermark?.id == 1L }
        assertEquals(1L, panel.watermarkView.value?.watermark?.id)
        AppRunner.waitFor { marked(list) == listOf(true, false) }
        assertEquals(listOf(true, false), marked(list))

        sheet.binding.more.performClick()
        AppRunner.idle()
        // The more button opens a popup window. The shadow application keeps the latest popup, and
        // its report entry is found by its text.
        val popup = shadowOf(AppRunner.app).latestPopupWindow
        popup.contentView.findViewsOf(TextView::class.java).first { it.text == "举报水印" }.performClick()
        AppRunner.idle()
        assertEquals("水印已举报，平台将尽快处理", ShadowToast.getTextOfLatestToast())

        sheet.binding.close.performClick()
        AppRunner.idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("WatermarkListDialogFragment"))
    }

    /**
     * Reads the selected state of each laid-out row's item frame, which is where this list keeps
     * its mark.
     */
    private fun marked(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.home_hot_watermark_item_frame).isSelected }

    @Test
    fun collectTabListsTheCollectedWatermarks() {
        // Written straight into the database before the sheet opens: watermark 3 with collectId 2,
        // so the collect tab has exactly one row. Columns not named take their defaults.
        GlobalContext.get().get<WatermarkDatabase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO Watermarks (id, name, collectId, categoryId) VALUES (?, ?, ?, ?)", arrayOf<Any>(3L, "我的工程记录", 2L, 2L))
        val sheet = showListSheet()
        sheet.binding.tabLayout.getTabAt(1)!!.select()
        AppRunner.idle(500)
        // single fails if no child fragment, or more than one, has isCollect set to true.
        val collect = sheet.childFragmentManager.fragments.filterIsInstance<WatermarkListOthersFragment>()
            .single { it.arguments?.getBoolean("isCollect") == true }
        assertEquals(listOf("我的工程记录"), AppRunner.texts(rows(collect.requireView(), 1)))
    }

    @Test
    fun tappingTheSelectedWatermarkAsksForTheRewardVideoWhichUnlocksEditing() {
        val tab = othersTab(showListSheet())
        val list = rows(tab.requireView())
        list.getChildAt(1).performClick() // watermark 2, the selected one: ads on, no VIP
        // Tapping the watermark that is already selected raises the reward dialog among the tab's
        // child fragments instead of selecting it again.
        watchTheRewardVideo(tab)
        assertTrue(tab.editUnlocked)
    }

    /** The reward dialog [tab] shows, counting down on its confirm button: confirm (watch the video). */
    private fun watchTheRewardVideo(tab: Fragment) {
        AppRunner.idle()
        // Exactly one CommonBindDialog must be among the children, and its binding must be the
        // reward layout's, or the cast throws.
        val binding = tab.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single().binding as DialogRewardEditBinding
        assertTrue(binding.rewadShiping.text.startsWith("免费使用编辑水印功能("))
        binding.rewadShiping.performClick()
        AppRunner.idle()
    }

    @Test
    fun miniListSelectsTheBadgeOfThePanelAndItsEditGateAsksForTheRewardVideo() {
        MiniWatermarkListDialogFragment().show(host.supportFragmentManager, "MiniWatermarkListDialogFragment")
        AppRunner.idle(500)
        val tab = host.supportFragmentManager.findFragmentByTag("MiniWatermarkListDialogFragment")!!.childFragmentManager.fragments.single()
        val list = rows(tab.requireView())
        assertEquals("真实 -拍摄-", AppRunner.texts(list)[1])
        panel.selectedMiniWatermark.observeForever { } // as the panel's badge does
        list.getChildAt(1).performClick()
        AppRunner.waitFor { panel.selectedMiniWatermark.value?.id == 2L }
        assertEquals(2L, panel.selectedMiniWatermark.value?.id)
        AppRunner.waitFor { list.getChildAt(1).isSelected }
        // Here the row root carries the selected state, unlike the item frame in the list sheet.
        assertEquals(listOf(false, true), (0..1).map { list.getChildAt(it).isSelected }) // its row is marked

        list.getChildAt(1).performClick() // the selected one again: to the editor, reward ads on, no VIP
        watchTheRewardVideo(tab)
        assertTrue(tab.childFragmentManager.fragments.none { it is CommonBindDialog<*> })
    }

    @Test
    fun hotWatermarkListIsBoundAgainOnItsNewView() {
        val hot = HotWatermarkFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, hot).commitNow()
        rows(hot.requireView())
        // Detach destroys the fragment's view and attach creates a new one, so the list checked
        // next is a fresh RecyclerView that must be filled again.
        host.supportFragmentManager.beginTransaction().detach(hot).commitNow()
        host.supportFragmentManager.beginTransaction().attach(hot).commitNow()
        // Empty texts are dropped before taking two, because this list's rows can yield empty
        // strings.
        assertEquals(listOf("时间地点", "工程记录"), AppRunner.texts(rows(hot.requireView())).filter { it != "" }.take(2))
    }

    @Test
    fun hotWatermarkAsksToSignInThenRelaunchesTheCameraWithIt() {
        val hot = HotWatermarkFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, hot).commitNow()
        val list = rows(host.findViewById(android.R.id.content))
        assertEquals(listOf("时间地点", "工程记录"), AppRunner.texts(list).filter { it != "" }.take(2))
        list.getChildAt(1).performClick() // id 2, no user: the sign-in dialog, nothing opens yet
        AppRunner.idle()
        val dialog = hot.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        val root = dialog.requireDialog().window!!.decorView
        val texts = AppRunner.texts(root)
        assertTrue(texts.toString(), "登录后使用" in texts && "微信登录" in texts && "立即试用" !in texts)
        assertNull(shadowOf(AppRunner.app).nextStartedActivity)
        // The sign-in option is found by its text. The user cached afterwards shows that the
        // sign-in went through.
        root.findViewsOf(TextView::class.java).first { it.text == "QQ登录" }.performClick()
        AppRunner.idle()
        assertNotNull(UserCache.readUser(host))
        assertTrue(hot.childFragmentManager.fragments.none { it is CommonBindDialog<*> })
        // nextStartedActivity removes each intent it returns. So this is the launch that followed
        // sign-in, and the one read after the second tap is that tap's own.
        val intent = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The id is passed in the intent as an Int, while the holder keeps it as a Long.
        assertEquals(2, intent.getIntExtra("watermark_id", 0))
        assertEquals(2L, SelectedWatermarkHolder.selectedWatermarkId)
        assertTrue(HomeFlags.enabled)
        list.getChildAt(1).performClick() // signed in: opens at once
        assertEquals(2, shadowOf(AppRunner.app).nextStartedActivity.getIntExtra("watermark_id", 0))
    }
}
