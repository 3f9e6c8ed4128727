/*
 * Drives the batch watermark screen under Robolectric and checks the page counter in the title,
 * the location button, the mini and full watermark lists with their apply-to-all confirmation, the
 * editor's returned copy, and saving. Before each test, two pictures are saved into
 * MediaStoreFake. Every test starts through open(), which passes the current paths as the
 * "imageList" extra, so a test that adds or removes inputs must do so before calling it. Per-page
 * state is read back through AddWatermarkBatchActivity.getViewModelAt by page index. Saved output
 * is whatever the DCIM "水印相机" folder holds apart from the inputs.
 */
package com.ralveza.watermark

import android.Manifest
import android.app.Activity
import com.ralveza.watermark.data.bean.WatermarkProperty
import android.app.ProgressDialog
import android.media.MediaMetadataRetriever
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogWatermarkBinding
import com.ralveza.watermark.module.batch.AddWatermarkBatchPagerFragment
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import com.ralveza.watermark.module.watermark.WatermarkListOthersFragment
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.MediaStoreFake
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import java.io.File
import org.jcodec.api.FrameGrab
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddWatermarkBatchTest {
    /**
     * Paths returned by MediaStoreFake.save, rebuilt before every test; saved() also uses them to
     * leave the inputs out of the output listing.
     */
    private lateinit var pictures: ArrayList<String>

    @Before
    fun savePictures() {
        // Installed first, because the two save calls below go through the fake.
        MediaStoreFake.install()
        pictures = arrayListOf(MediaStoreFake.save("a.jpg", 1000), MediaStoreFake.save("b.jpg", 2000))
    }

    /**
     * Launches the batch activity with the pictures list as its "imageList" extra, then calls
     * AppRunner.idle(1000) before handing the activity back.
     */
    private fun open() = AppRunner.launch(AddWatermarkBatchActivity::class.java,
        Intent(AppRunner.app, AddWatermarkBatchActivity::class.java).putStringArrayListExtra("imageList", pictures)).also { AppRunner.idle(1000) }

    @Test
    fun titleCountsPages() {
        val batch = open()
        val title = batch.findViewById<TextView>(R.id.title)
        // With two pictures the title shows the current page over the count, starting at 1/2.
        assertEquals("批量加水印(1/2)", title.text.toString())
        batch.findViewById<ViewPager2>(R.id.view_pager).apply {
            // A fake drag to the left by 60% of the pager width goes past half a page, so on
            // release the pager moves to the second page.
            beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag()
        }
        AppRunner.idle(1000)
        assertEquals("批量加水印(2/2)", title.text.toString())
    }

    @Test
    fun locationButtonRefreshesTheCurrentPagesPlace() {
        // Both location permissions are granted before the activity starts.
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val batch = open()
        repeat(10) { Thread.sleep(100); AppRunner.idle(100) } // the page's watermark comes from the database
        batch.findViewById<TextView>(R.id.watermark_location).performClick()
        // Polls up to 40 times, but sleeps and idles only while no toast has appeared yet.
        repeat(40) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(100); AppRunner.idle(300) } }
        // This toast uses a custom view, so its message is read from that view's R.id.text field.
        assertEquals("定位成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun miniListAppliesTheChosenMiniWatermarkToEveryPage() {
        val batch = open()
        batch.findViewById<View>(R.id.watermark_mini).performClick()
        AppRunner.idle(500)
        // The mini list sheet is a child of the first pager page, which ViewPager2's fragment
        // adapter tags "f0". The sheet itself is found by its own tag.
        val sheet = batch.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager
            .findFragmentByTag("MiniWatermarkListDialogFragment")!!
        val tab = sheet.childFragmentManager.fragments.single()
        val list = tab.requireView() as RecyclerView
        // The second row is clicked next, so the wait is for more than one row.
        AppRunner.waitFor { list.childCount > 1 }
        list.getChildAt(1).performClick() // mini watermark 2
        AppRunner.idle()
        // Picking another badge opens a confirmation dialog among the tab's child fragments. Its
        // binding is used to check the title and to press confirm.
        val binding = tab.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single().binding as DialogWatermarkBinding
        assertEquals("切换水印提示", binding.tvTitle.text.toString())
        binding.tvSure.performClick()
        AppRunner.idle()
        // After confirming, both page indices 0 and 1 hold mini watermark id 2.
        assertEquals(listOf(2L, 2L), (0..1).map { AddWatermarkBatchActivity.getViewModelAt(batch, it).selectedMiniWatermarkId.value })
    }

    /**
     * listFiles() is asserted non-null, so a missing output folder fails the test instead of
     * yielding an empty list.
     */
    private fun saved() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "水印相机")
        .listFiles()!!.map { it.path }.filter { it !in pictures }

    @Test
    fun savesOneWatermarkedFilePerPictureOrVideo() {
        // A third input is added before open(), so the batch holds two pictures and one clip and
        // three outputs are expected.
        pictures.add(video())
        // Stores a user with mStatus true and a far expiry. This lets save export directly, unlike
        // saveAsksANonVipUserToWatchAnAdFirst.
        UserCache.saveUser(AppRunner.app, User(mStatus = true, expireTime = "2099-12-31"))
        val batch = open()
        batch.findViewById<TextView>(R.id.save).performClick()
        // the exporter works on after the save: its MP4 is whole once the encoder wrote the index (moov) last
        val whole = { f: String -> String(File(f).readBytes(), Charsets.ISO_8859_1).contains("moov") }
        // Polls up to 100 times, sleeping 200 ms and idling each round, while there are fewer than
        // three outputs or no mp4 yet contains "moov".
        repeat(100) { if (saved().size < 3 || saved().none { it.endsWith(".mp4") && whole(it) }) { Thread.sleep(200); AppRunner.idle(200) } }
        val files = saved()
        assertEquals(listOf("jpg", "jpg", "mp4"), files.map { it.substringAfterLast('.') }.sorted())
        assertTrue(whole(files.single { it.endsWith(".mp4") }))
        // Frame 2 of the saved video still decodes at the source clip's 64-pixel width.
        assertTrue(FrameGrab.getFrameFromFile(File(files.single { it.endsWith(".mp4") }), 2).width == 64)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        // The progress dialog's message view is a private field, so it is read by reflection.
        // "3/3" shows that all three inputs were counted.
        assertEquals("正在保存中:3/3", ReflectionHelpers.getField<TextView>(progress, "mMessageView").text.toString())
        assertFalse(progress.isShowing)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    /** A 64x48 H.264 clip of 3 frames, its size told by the device's metadata reader. */
    private fun video(): String {
        val file = File(AppRunner.app.cacheDir, "clip.mp4")
        // Encodes at 10 frames per second into the app cache directory.
        val encoder = SequenceEncoder.createSequenceEncoder(file, 10)
        // Three blank 64x48 RGB frames.
        repeat(3) { encoder.encodeNativeFrame(Picture.create(64, 48, ColorSpace.RGB)) }
        encoder.finish()
        // Robolectric's metadata retriever answers from registered values, so the clip's width and
        // height are added for this path.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        return file.path
    }

    /** Opens the list sheet from the batch screen's select button; its first tab once the database filled it. */
    private fun listTab(batch: AddWatermarkBatchActivity): Pair<WatermarkListOthersFragment, RecyclerView> {
        // Gives the page's database-backed watermark time to load before the select button is
        // pressed.
        repeat(5) { Thread.sleep(100); AppRunner.idle(100) }
        batch.findViewById<TextView>(R.id.watermark_select).performClick()
        AppRunner.idle(500)
        // The watermark list sheet hangs under the first page fragment ("f0"), and its first
        // WatermarkListOthersFragment tab is the one used.
        val page = batch.supportFragmentManager.findFragmentByTag("f0") as AddWatermarkBatchPagerFragment
        val sheet = page.childFragmentManager.findFragmentByTag("WatermarkListDialogFragment") as WatermarkListDialogFragment
        val tab = sheet.childFragmentManager.fragments.filterIsInstance<WatermarkListOthersFragment>().first()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppRunner.waitFor { list.childCount > 1 }
        return tab to list
    }

    /**
     * Selected watermark id of each page in page order, one entry per input path.
     */
    private fun pageWatermarks(batch: AddWatermarkBatchActivity) =
        batch.imageList.indices.map { AddWatermarkBatchActivity.getViewModelAt(batch, it).selectedWatermarkId.value }

    @Test
    fun watermarkChosenInTheListAppliesToAllPagesAfterConfirm() {
        val batch = open()
        val (tab, list) = listTab(batch)
        // Before anything is chosen, both pages hold watermark id 2.
        assertEquals(listOf(2L, 2L), pageWatermarks(batch))
        list.getChildAt(0).performClick() // 时间地点 (1)
        AppRunner.idle()
        val binding = tab.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single().binding as DialogWatermarkBinding
        // With two pages, choosing a watermark asks whether to apply it to all photos.
        assertEquals("本次切换的水印样式是否运用到全部照片上？", binding.tvContent.text.toString())
        binding.tvSure.performClick()
        AppRunner.idle()
        assertEquals(listOf(1L, 1L), pageWatermarks(batch))
    }

    @Test
    fun watermarkChosenForASinglePictureGoesToItsPage() {
        // With a single picture, the test expects the choice on its page with no dialog being
        // confirmed.
        pictures.removeAt(1)
        val batch = open()
        listTab(batch).second.getChildAt(0).performClick()
        AppRunner.idle()
        assertEquals(listOf(1L), pageWatermarks(batch))
    }

    @Test
    fun saveAsksANonVipUserToWatchAnAdFirst() {
        val batch = open()
        batch.findViewById<TextView>(R.id.save).performClick()
        AppRunner.idle(1500)
        // No user is stored, so save writes no file within the wait.
        assertEquals(0, saved().size)
    }

    @Test
    fun theEditorsCopyComesBackToEveryPage() {
        UserCache.saveUser(AppRunner.app, User(mStatus = true, expireTime = "2099-12-31"))
        val batch = open()
        repeat(10) { Thread.sleep(100); AppRunner.idle(100) } // the page's watermark comes from the database
        batch.findViewById<TextView>(R.id.watermark_edit).performClick()
        // The edit button starts the editor for a result, and the started intent carries the
        // page's watermark as a parcelable "selectedWatermark".
        val started = shadowOf(batch).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val copy = started.intent.getParcelableExtra<WatermarkProperty.WatermarkView>("selectedWatermark")!!
        copy.properties.first { it.name == "标题" }.value = "批量标题" // as the editor returns it in batch mode
        // Hands the edited copy back to the batch activity as an OK result, the way the editor
        // returns it.
        shadowOf(batch).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("selectedWatermark", copy))
        AppRunner.idle()
        (0..1).forEach { page ->
            val view = AddWatermarkBatchActivity.getViewModelAt(batch, page).watermarkView.value!!
            assertEquals("批量标题", view.properties.first { it.name == "标题" }.value)
        }
    }
}
