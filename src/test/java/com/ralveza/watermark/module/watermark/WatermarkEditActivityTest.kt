/*
 * Drives the Compose watermark editor through ComposeScreen's semantics helpers and checks both
 * the screen and what PropertyCustomDao holds for watermark 2. Most tests open it with openEditor,
 * tap a property row, change the value in the dialog tagged "PropertyEditDialogFragment" and press
 * OK. They then wait until the database and the screen agree. Other tests start it from a page
 * through WatermarkEditActivity.start, open it in batch mode with a parcelled copy, or check that
 * the camera screen shows a saved value.
 */
package com.ralveza.watermark.module.watermark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Calendar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import com.ralveza.watermark.module.watermark.ComposeScreen.click
import com.ralveza.watermark.module.watermark.ComposeScreen.texts
import com.ralveza.watermark.module.watermark.ComposeScreen.toggle
import com.ralveza.watermark.module.watermark.ComposeScreen.type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.ralveza.watermark.module.watermark.ComposeScreen.openEditor
import com.ralveza.watermark.module.watermark.ComposeScreen.property
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatermarkEditActivityTest {

    @After
    fun drain() = AppRunner.idle(1000)

    /**
     * The property dialog is a DialogFragment whose content lives in its own window, so the
     * helpers are given that window's decor view.
     */
    private fun dialogView(editor: WatermarkEditActivity) =
        (editor.supportFragmentManager.findFragmentByTag("PropertyEditDialogFragment") as DialogFragment)
            .requireDialog().window!!.decorView

    @Test
    fun editorListsPropertiesTogglesOneAndSavesAnEditedValue() {
        val editor = openEditor()
        val shown = texts(editor.window.decorView)
        // one row per property with its value: text, weather and address content, lat/lng pattern, value + unit
        listOf("标题", "工程记录", "拍摄时间", "点击编辑", "晴 25℃", "北京市东城区天安门广场", "39.908823,116.397470", "43.5米")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // Switching the title row off is written to the database as enabled false.
        toggle(editor.window.decorView, "标题")
        AppRunner.waitFor { !property("标题").enabled }
        assertFalse(property("标题").enabled)

        click(editor.window.decorView, "标题")
        // The dialog's field is found by the value it currently shows.
        type(dialogView(editor), "工程记录", "桥梁检测")
        click(dialogView(editor), "OK")
        AppRunner.waitFor { property("标题").value == "桥梁检测" && "桥梁检测" in texts(editor.window.decorView) }
        assertEquals("桥梁检测", property("标题").value)
        assertTrue("桥梁检测" in texts(editor.window.decorView))

        // "完成" finishes the editor with RESULT_OK and watermark id 2 in the result.
        click(editor.window.decorView, "完成")
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(2L, shadowOf(editor).resultIntent.getLongExtra("selectedWatermarkId", -1))
    }

    @Test
    fun startFromAPageReportsTheSelectedWatermarkBack() {
        val hostIntent = Intent(AppRunner.app, FragmentAttachActivity::class.java)
            .putExtra(FragmentAttachActivity.FRAGMENT_NAME, Fragment::class.java.name)
        val host = AppRunner.launch(FragmentAttachActivity::class.java, hostIntent)
        val page = host.supportFragmentManager.fragments.single()
        // The page's selection starts at 1, and the returned result must change it to 2.
        val selected = MutableLiveData(1L)
        // The editor is started for a result from the page fragment, and Robolectric records the
        // start on the host.
        WatermarkEditActivity.start(page, 2L, selected, null, false)
        val started = shadowOf(host).nextStartedActivityForResult
        val editor = AppRunner.launch(WatermarkEditActivity::class.java, started.intent)
        AppRunner.waitFor { "工程记录" in texts(editor.window.decorView) }
        click(editor.window.decorView, "完成")
        shadowOf(host).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        AppRunner.idle()
        assertEquals(2L, selected.value)
    }

    @Test
    fun cancelLeavesTheValueAndWeatherOffersFiveLiveFormats() {
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val editor = openEditor()
        click(editor.window.decorView, "标题")
        type(dialogView(editor), "工程记录", "不保存")
        // Cancel drops the typed text, so the stored title stays unchanged.
        click(dialogView(editor), "Cancel")
        AppRunner.idle(500)
        assertEquals("工程记录", property("标题").value)

        click(editor.window.decorView, "天气")
        AppRunner.waitFor { "晴 25℃ 东南 湿度40%" in texts(dialogView(editor)) }
        val formats = listOf("晴 25℃", "晴 25℃ 东南", "晴 25℃ 东南 湿度40%", "晴 25℃ 东南 风力≤3", "晴 25℃ 风力≤3 湿度40%")
        formats.forEach { assertTrue(it, it in texts(dialogView(editor))) }
        click(dialogView(editor), "晴 25℃ 东南 风力≤3")
        click(dialogView(editor), "OK")
        AppRunner.waitFor { property("天气").jsonValueContent == "晴 25℃ 东南 风力≤3" }
        val weather = property("天气").getJsonValueAs<WatermarkProperty.PropertyValueWeather>()!!
        // The chosen format is stored with its content and a second field of 3, its 0-based
        // position in the list above.
        assertEquals(WatermarkProperty.PropertyValueWeather("晴 25℃ 东南 风力≤3", 3), weather)
    }

    @Test
    fun latLngDialogWritesTheTypedLatitude() {
        val editor = openEditor()
        click(editor.window.decorView, "经纬度")
        // Only the latitude is replaced; the longitude field keeps 116.397470.
        type(dialogView(editor), "39.908823", "30.5")
        click(dialogView(editor), "OK")
        // Coordinates are shown with six decimals, so 30.5 appears as 30.500000.
        AppRunner.waitFor { "30.500000,116.397470" in texts(editor.window.decorView) }
        val latLng = property("经纬度").getJsonValueAs<WatermarkProperty.PropertyValueLatLng>()!!
        assertEquals(30.5, latLng.lat, 0.0)
        assertEquals(116.39747, latLng.lng, 0.0)
        assertTrue("30.500000,116.397470" in texts(editor.window.decorView))
    }

    @Test
    fun altitudeIsSavedAsTheTypedNumberAndShownWithItsUnit() {
        val editor = openEditor()
        click(editor.window.decorView, "海拔")
        type(dialogView(editor), "43.5", "58.2")
        click(dialogView(editor), "OK")
        AppRunner.waitFor { "58.2米" in texts(editor.window.decorView) }
        // The value is stored as the bare number; the unit 米 is added only for display.
        assertEquals("58.2", property("海拔").value)
        assertTrue("58.2米" in texts(editor.window.decorView))
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.CAMERA)
        val camera = AppRunner.launch(MainActivity::class.java)
        // After CAMERA is granted, MainActivity's watermark must show the saved altitude with its
        // label and unit.
        AppRunner.waitFor { "海拔：58.2米" in AppRunner.texts(camera) }
        assertTrue(AppRunner.texts(camera).toString(), "海拔：58.2米" in AppRunner.texts(camera))
    }

    @Test
    fun batchEditsStayInTheCopyAndComeBackAsTheResult() {
        // A copy of watermark 2 is passed as the parcelable extra with no id and isBatch true.
        val copy = runBlocking { GlobalContext.get().get<PropertyCustomDao>().getWatermarkView(2).first() }
        val intent = Intent(AppRunner.app, WatermarkEditActivity::class.java)
            .putExtras(bundleOf("selectedWatermarkId" to null, "selectedWatermark" to copy, "isBatch" to true))
        val editor = AppRunner.launch(WatermarkEditActivity::class.java, intent)
        AppRunner.waitFor { "工程记录" in texts(editor.window.decorView) }
        click(editor.window.decorView, "标题")
        type(dialogView(editor), "工程记录", "批量标题")
        click(dialogView(editor), "OK")
        AppRunner.waitFor { "批量标题" in texts(editor.window.decorView) }
        click(editor.window.decorView, "完成")
        AppRunner.idle(300)
        // The database title is unchanged, because batch edits go only into the returned copy.
        assertEquals("工程记录", property("标题").value)
        val result = shadowOf(editor).resultIntent
        // The result carries no id, so getLongExtra falls back to -1.
        assertEquals(-1L, result.getLongExtra("selectedWatermarkId", -1))
        @Suppress("DEPRECATION")
        val returned = result.getParcelableExtra<WatermarkProperty.WatermarkView>("selectedWatermark")!!
        assertEquals("批量标题", returned.properties.first { it.name == "标题" }.value)
    }

    /**
     * Collects every WheelView under v, depth first and in child order.
     */
    private fun wheels(v: View): List<View> =
        if (v is WheelView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()

    /** Drags [wheel] up by [items] rows (down for a negative count) and lets go. */
    private fun drag(wheel: View, items: Int) {
        val t = SystemClock.uptimeMillis()
        // Each row counts as 40 dp and upward is negative. For example, items -1 at density 2
        // gives dy = +80 px, a drag downward.
        val dy = -items * 40 * wheel.resources.displayMetrics.density
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 200f, 0))
        // A DOWN and an UP 100 ms apart at x 10, from y 200 to 200 + dy, with no MOVE events
        // between them.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 200f + dy, 0))
        ComposeScreen.settle()
    }

    @Test
    fun dateTimeWheelsSaveTheChosenDateAndKeepTheRest() {
        // Stores a fixed shooting time in milliseconds before opening the editor, so the expected
        // value can be derived from it.
        runBlocking { GlobalContext.get().get<PropertyCustomDao>().updateProperty(property("拍摄时间").apply { value = "1700000000000" }) }
        val editor = openEditor()
        click(editor.window.decorView, "拍摄时间")
        // Destructuring takes the first and fourth wheels, which are year and hour in the order
        // given.
        val (year, _, _, hour) = wheels(dialogView(editor)) // year, month, day, hour, minute, second
        drag(year, -1)
        drag(hour, 1)
        click(dialogView(editor), "OK")
        // Expected: the same instant one year earlier and one hour later in the default time zone.
        // Every other field stays as set.
        val expected = Calendar.getInstance().apply {
            timeInMillis = 1700000000000
            set(Calendar.YEAR, get(Calendar.YEAR) - 1)
            set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)
        }.timeInMillis.toString()
        AppRunner.waitFor { property("拍摄时间").value == expected }
        assertEquals(expected, property("拍摄时间").value)
    }
}
