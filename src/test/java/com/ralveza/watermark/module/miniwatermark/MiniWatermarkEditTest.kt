/*
 * Tests the mini watermark editor reached from the mini list, which is hosted in
 * FragmentAttachActivity. Setup is lazy and runs in order. started stores a paid user, selects
 * badge 1, waits for its row, taps it and takes the intent the list started. editor then launches
 * that intent and waits until the field shows "水印 相机". Tests trigger this chain by touching editor
 * or type(). collectWithoutABadgeDoesNothing instead launches the editor directly for a missing id
 * 99. Stored results are checked through MiniWatermarkDao.
 */
package com.ralveza.watermark.module.miniwatermark

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import com.norratix.praisethewatermarkcamera.AppRunner
import com.ralveza.watermark.R
import com.ralveza.watermark.data.bean.MiniWatermark
import com.ralveza.watermark.data.db.dao.MiniWatermarkDao
import com.welsalia.modulecommon.base.FragmentAttachActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The mini watermark editor for badge 1 "水印 相机", opened from the mini list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiniWatermarkEditTest {

    /**
     * Created at construction, and JUnit builds a new instance for every test method, so each test
     * gets its own host and list.
     */
    private val host = AppRunner.launch(FragmentAttachActivity::class.java,
        Intent(AppRunner.app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT_NAME, MiniWatermarkListOthersFragment::class.java.name))
    private val list = host.supportFragmentManager.fragments.single() as MiniWatermarkListOthersFragment
    /** A (paid) user taps the selected badge 1 in the list: the list starts the editor (MiniWatermarkEditActivity.show). */
    private val started by lazy {
        UserCache.saveUser(AppRunner.app, User(mStatus = true, expireTime = "2099-12-31"))
        // An observer keeps selectedMiniWatermark active, and the wait below needs its value to
        // become non-null.
        list.viewModel.selectedMiniWatermark.observeForever { } // as the panel's badge does
        list.viewModel.selectedMiniWatermarkId.value = 1L
        val rows = list.requireView() as RecyclerView
        AppRunner.waitFor { rows.childCount > 0 && list.viewModel.selectedMiniWatermark.value != null }
        rows.getChildAt(0).performClick()
        // Robolectric only records the started activity, so editor launches the recorded intent
        // itself.
        shadowOf(host).nextStartedActivityForResult
    }
    private val editor: FragmentActivity by lazy {
        AppRunner.launch(FragmentAttachActivity::class.java, started.intent).also { e ->
            AppRunner.waitFor { e.findViewById<EditText>(R.id.edit_text).text.toString() == "水印 相机" }
        }
    }
    private val editText get() = editor.findViewById<EditText>(R.id.edit_text)

    private fun badge(id: Long) = runBlocking { GlobalContext.get().get<MiniWatermarkDao>().getById(id).first() }

    /**
     * Appends one character at a time so that each edit passes through the field's own handling,
     * as typing would.
     */
    private fun type(text: String) {
        editText.text.clear()
        text.forEach { editText.text.append(it.toString()) }
        AppRunner.idle()
    }

    @Test
    fun editsBrandAndNameWithinTheirLengthsAndSwitchesToTheStyleTab() {
        assertTrue(AppRunner.texts(editor).toString(), AppRunner.texts(editor).containsAll(listOf("水印", "-相机-")))
        // The editor screen is a fragment inside the host activity, so its top bar is reached
        // through the fragment manager.
        val bar = (editor.supportFragmentManager.fragments.single() as MiniWatermarkEditActivity).mTopBar!!
        assertTrue(bar.titleView!!.isShown && bar.titleView!!.width > 0 && AppRunner.shownBelow(editText, bar))
        type("品牌名称很长的名字啊啊") // brand 4, name 6: a space goes in after the brand, the rest is cut
        // "品牌名称" fills the brand's 4 characters and a space follows. "很长的名字啊" then fills the
        // name's 6, and the last "啊" is dropped.
        assertEquals("品牌名称 很长的名字啊", editText.text.toString())
        // The preview shows the name between dashes.
        assertTrue(AppRunner.texts(editor).toString(), AppRunner.texts(editor).containsAll(listOf("品牌名称", "-很长的名字啊-")))
        editor.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).run { selectTab(getTabAt(1)) }
        assertFalse(editor.findViewById<View>(R.id.edit_layout).isShown)
        assertTrue(editor.findViewById<View>(R.id.style_layout).isShown)
    }

    @Test
    fun saveWritesTheBadge() {
        type("工地 日志")
        editor.findViewById<View>(R.id.save).performClick()
        AppRunner.waitFor { editor.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The space splits the text into brand and name, and both are written to badge 1.
        assertEquals(listOf("工地", "日志"), badge(1).let { listOf(it!!.brand, it.name) })
    }

    @Test
    fun collectStoresACopyAndSelectsIt() {
        type("收藏 副本")
        editor.findViewById<View>(R.id.copy).performClick()
        AppRunner.waitFor { editor.isFinishing }
        // The new badge's id comes back as the "selectedMiniWatermarkId" extra, with -1 if it is
        // absent.
        val id = shadowOf(editor).resultIntent.getLongExtra("selectedMiniWatermarkId", -1)
        // The copy is a separate row with collectId 1, while badge 1 keeps its brand.
        assertEquals(MiniWatermark(id, "收藏", "副本", "3A8F6C", 4, 6, collectId = 1), badge(id))
        assertEquals("水印", badge(1)!!.brand)
        // Feeding the editor's result back to the host makes the list select the new id.
        shadowOf(host).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertEquals(id, list.viewModel.selectedMiniWatermarkId.value)
    }

    @Test
    fun collectWithoutABadgeDoesNothing() {
        val empty = AppRunner.launch(FragmentAttachActivity::class.java, Intent(AppRunner.app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT_NAME, MiniWatermarkEditActivity::class.java.name)
            .putExtra("selectedMiniWatermarkId", 99L))
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected instead of ending the test, and the
        // previous handler is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            empty.findViewById<View>(R.id.copy).performClick()
            AppRunner.idle(500)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
        // No crash occurred and the editor stays open.
        assertFalse(empty.isFinishing)
    }

    @Test
    fun backAsksBeforeLosingEdits() {
        type("未存 内容")
        editor.onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Going back with unsaved text shows this confirmation and leaves the editor open until
        // the positive button is pressed.
        assertEquals("修改的水印内容暂未保存，是否确认退出当前页面？", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertFalse(editor.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.idle()
        assertTrue(editor.isFinishing)
    }
}
