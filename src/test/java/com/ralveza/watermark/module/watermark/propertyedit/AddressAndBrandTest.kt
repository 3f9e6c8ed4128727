/*
 * Robolectric tests that follow two property pages opened from the watermark editor: the place
 * picker (nearby list, favourite, typed input, lock, unsaved-changes prompt) and the brand logo
 * picker (search, edit, save). Each test opens the editor with ComposeScreen.openEditor and clicks
 * a property by its label. Robolectric only records started activities, so the test launches each
 * next page itself from the recorded intent with AppRunner.launch. It hands results back with
 * receiveResult. Stored effects are read through the DAOs that Koin provides.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norratix.praisethewatermarkcamera.AppRunner
import com.ralveza.watermark.R
import com.ralveza.watermark.data.bean.WatermarkProperty
import com.ralveza.watermark.data.db.dao.AddressDao
import com.ralveza.watermark.data.db.dao.PropertyCustomDao
import com.ralveza.watermark.module.watermark.ComposeScreen
import com.ralveza.watermark.module.watermark.WatermarkEditActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.ralveza.watermark.module.watermark.ComposeScreen.openEditor
import com.ralveza.watermark.module.watermark.ComposeScreen.property
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressAndBrandTest {

    @After
    fun drain() = AppRunner.idle(1000)

    /** The intent as another activity gets it on a device: through a Parcel (Robolectric hands over the same objects). */
    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        // Rewinds to the start; without this, createFromParcel would read from past the written
        // data.
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also {
            parcel.recycle()
            // Unparcelled extras need an app class loader to rebuild app Parcelable classes when
            // the page reads them.
            it.setExtrasClassLoader(WatermarkEditActivity::class.java.classLoader)
        }
    }

    /**
     * Gives the first laid-out row whose texts include the text, or null while none is on screen,
     * which the waits treat as not ready yet.
     */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppRunner.texts(it) }

    @Test
    fun nearbyPlaceIsLikedSavedAndWrittenBackToTheEditor() {
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val editor = openEditor()
        ComposeScreen.click(editor.window.decorView, "地点")
        // The editor starts the place page for a result. The page class is read from the recorded
        // intent and launched with the intent sent through a parcel.
        val started = shadowOf(editor).nextStartedActivityForResult
        val page = AppRunner.launch(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), parcelled(started.intent))
        val nearby = page.findViewById<RecyclerView>(R.id.recycler_view)
        AppRunner.waitFor { row(nearby, "中国国家博物馆") != null }
        assertEquals("北京市东城区天安门广场", page.findViewById<TextView>(R.id.edit_text).text.toString())

        row(nearby, "中国国家博物馆")!!.findViewById<View>(R.id.like).performClick()
        // Polls the first emission of the favourites flow until the like's insert shows up. The
        // next line then requires exactly one entry.
        AppRunner.waitFor { runBlocking { GlobalContext.get().get<AddressDao>().getAddressCollects().first() }.isNotEmpty() }
        assertEquals("中国国家博物馆", runBlocking { GlobalContext.get().get<AddressDao>().getAddressCollects().first() }.single().address)

        // Tapping the row itself, not its like button, puts the place into the edit field.
        row(nearby, "中国国家博物馆")!!.performClick()
        AppRunner.idle()
        assertEquals("中国国家博物馆", page.findViewById<TextView>(R.id.edit_text).text.toString())
        page.findViewById<View>(R.id.save).performClick()
        AppRunner.waitFor { page.isFinishing }
        // Save finishes the page. Its result is handed to the editor by hand, because the two
        // activities were launched separately.
        shadowOf(editor).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppRunner.waitFor { property("地点").jsonValueContent == "中国国家博物馆" }
        assertEquals("中国国家博物馆", property("地点").jsonValueContent)
        // The property's value changes before the screen's text does, so each poll lets Compose
        // settle first.
        AppRunner.waitFor { ComposeScreen.settle(20); "中国国家博物馆" in ComposeScreen.texts(editor.window.decorView) }
        assertTrue("中国国家博物馆" in ComposeScreen.texts(editor.window.decorView))
        // Saving also leaves exactly one history entry, the picked place.
        assertEquals("中国国家博物馆", runBlocking { GlobalContext.get().get<AddressDao>().getAddressHistories().first() }.single().address)
    }

    @Test
    fun typedAddressIsTakenThenTheLockRefusesAPickAndBackAsks() {
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val editor = openEditor()
        ComposeScreen.click(editor.window.decorView, "地点")
        val started = shadowOf(editor).nextStartedActivityForResult
        // Unlike the first test, the intent is passed as recorded, not through a parcel.
        val page = AppRunner.launch(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent)
        val nearby = page.findViewById<RecyclerView>(R.id.recycler_view)
        AppRunner.waitFor { row(nearby, "中国国家博物馆") != null }
        page.findViewById<View>(R.id.edit_input).performClick()
        val inputStart = shadowOf(page).nextStartedActivityForResult
        val input = AppRunner.launch(AddressInputActivity::class.java, inputStart.intent)
        input.findViewById<TextView>(android.R.id.edit).text = "人民大会堂东门"
        // The input page returns the text from android.R.id.edit when button1 is tapped. That
        // result is then fed to the place page.
        input.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(page).receiveResult(inputStart.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        AppRunner.idle()
        assertEquals("人民大会堂东门", page.findViewById<TextView>(R.id.edit_text).text.toString())

        // With the lock checked, a tap on a nearby row must leave the typed address in the field.
        page.findViewById<View>(R.id.lock_check).performClick()
        row(nearby, "中国国家博物馆")!!.performClick()
        AppRunner.idle()
        assertEquals("人民大会堂东门", page.findViewById<TextView>(R.id.edit_text).text.toString())

        (page as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.idle()
        // Back with an unsaved change opens a confirm dialog instead of closing, so the page is
        // not finishing.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("修改的水印内容暂未保存，是否确认退出当前页面？", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(!page.isFinishing)
    }

    @Test
    fun searchedLogoIsEditedAndSavedAsTheBrand() {
        val editor = openEditor()
        ComposeScreen.click(editor.window.decorView, "品牌")
        // The brand page is started without asking for a result, with watermark id 2 as a Long
        // extra.
        val selectIntent = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(2L, selectIntent.getLongExtra("watermarkId", 0))
        val select = AppRunner.launch(Class.forName(selectIntent.component!!.className).asSubclass(Activity::class.java), selectIntent)
        val logos = select.findViewById<RecyclerView>(R.id.recycler_view)
        // itemCount counts every adapter item, including rows that are not laid out.
        assertEquals(7, logos.adapter!!.itemCount)

        select.findViewById<View>(R.id.edit_input).performClick()
        val searchStart = shadowOf(select).nextStartedActivityForResult
        val search = AppRunner.launch(Class.forName(searchStart.intent.component!!.className).asSubclass(Activity::class.java), searchStart.intent)
        search.findViewById<TextView>(R.id.edit_input).text = "1"
        AppRunner.idle()
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val names = (found.adapter as androidx.recyclerview.widget.ListAdapter<Any, *>).currentList
        assertEquals(listOf("file:///android_asset/brand/pics/brand_1.png", "file:///android_asset/brand/pics/brand_12.png"), names)
        // Picking the second result, brand_12, returns it to the select page. That page then
        // starts the logo editor for a result with this path.
        found.getChildAt(1).performClick()
        shadowOf(select).receiveResult(searchStart.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        val editStart = shadowOf(select).nextStartedActivityForResult
        assertEquals("file:///android_asset/brand/pics/brand_12.png", editStart.intent.getStringExtra("path"))
        val edit = AppRunner.launch(Class.forName(editStart.intent.component!!.className).asSubclass(Activity::class.java), editStart.intent)
        AppRunner.waitFor { "保存" in ComposeScreen.texts(edit.window.decorView) }
        ComposeScreen.click(edit.window.decorView, "居中")
        ComposeScreen.click(edit.window.decorView, "保存")
        AppRunner.waitFor { edit.isFinishing }
        // The brand is read from the editor's property as soon as the edit page finishes, before
        // its result reaches the select page.
        val brand = property("品牌").getJsonValueAs<WatermarkProperty.PropertyValueBrand>()!!
        assertEquals("file:///android_asset/brand/pics/brand_12.png", brand.content)
        assertEquals(Gravity.CENTER_HORIZONTAL, brand.gravity)
        shadowOf(select).receiveResult(editStart.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertTrue(select.isFinishing)
    }
}
