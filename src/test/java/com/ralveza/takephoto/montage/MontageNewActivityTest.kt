/*
 * Exercises the montage page MontageNewActivity, a fragment hosted by FragmentAttachActivity and
 * opened through IntentStarter. Helpers write small solid-colour JPEGs and feed picks straight
 * into the picker's result callback instead of going through its screen. Another helper presses
 * save, polls for the saved toast and hands back the one file in the DCIM subfolder. The tests
 * cover the page's opening state, a pick replacing the selection, layout and head choices changing
 * the grid and the head ratio, and the pixels of the saved collage.
 */
package com.ralveza.takephoto.montage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.AppRunner.app
import com.norratix.praisethewatermarkcamera.AppRunner.idle
import com.ralveza.takephoto.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.welsalia.common.topon.TopOnAdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MontageNewActivityTest {

    private fun picture(name: String, color: Int): String {
        // An 80×60 solid-colour JPEG in filesDir; its path is returned.
        val file = File(app.filesDir, "$name.jpg")
        val bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.path
    }

    /** Opens the montage page the way the gallery does (with its picture) or the camera's montage tab (without). */
    private fun open(path: String?): Pair<Activity, MontageNewActivity> {
        // A null path leaves the extra empty, as the montage tab does; AppRunner.next() gives the
        // started activity, whose only fragment must be the page.
        IntentStarter(app).putExtra("selectedImagePath", path)
            .startFragment(MontageNewActivity::class.java.name, FragmentAttachActivity::class.java, null)
        val activity = AppRunner.next()!!
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.single() as MontageNewActivity
        return activity to fragment
    }

    private fun RecyclerView.clickItem(position: Int) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The picker drops a click within 0.6 s of its last one (a static time, kept across tests). */
    private fun allowPickerClick() {
        // Long.MIN_VALUE / 2 rather than MIN_VALUE, so that subtracting it from a current time
        // cannot overflow into a negative gap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    private fun pick(fragment: MontageNewActivity, vararg paths: String) {
        allowPickerClick()
        // The click starts the picker; its result is then delivered through the configured
        // onResultCallListener, as if the picker had returned.
        fragment.mViewBinding.addImage.performClick()
        val config = SelectorProviders.getInstance().selectorConfig
        config.onResultCallListener.onResult(ArrayList(paths.map { LocalMedia.generateLocalMedia(app, it) }))
        idle()
    }

    private fun saveAndWait(activity: Activity, whileSaving: () -> Unit = {}): File {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "水印相机")
        activity.findViewById<View>(R.id.save).performClick()
        // Runs right after the click, while the save is still in progress, so it can check the
        // saving UI.
        whileSaving()
        repeat(200) {
            idle(50)
            // Returns once the toast shows the saved text, and the folder must then hold exactly
            // one file; 200 rounds of 50 ms idle and 50 ms sleep give up after about 20 s.
            if (ShadowToast.getTextOfLatestToast() == "已保存到本地") return folder.listFiles()!!.single()
            Thread.sleep(50)
        }
        error("not saved")
    }

    /**
     * A per-channel tolerance of 40 absorbs the colour shifts from JPEG compression and scaling.
     */
    private fun near(expected: Int, actual: Int) =
        abs(Color.red(expected) - Color.red(actual)) < 40 && abs(Color.green(expected) - Color.green(actual)) < 40 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 40

    @Test
    fun opensWithTitleTypesHeadsAndTheGalleryPicture() {
        val (activity, fragment) = open(picture("a", Color.RED))
        val texts = AppRunner.texts(activity)
        val bar = fragment.mTopBar!!
        assertEquals("拼图汇报", bar.title.toString())
        assertTrue(bar.titleView!!.isShown && bar.titleView!!.width > 0)
        assertTrue(activity.findViewById<View>(R.id.save).let { it.isShown && it.height in 1..bar.height })
        assertTrue(AppRunner.shownBelow(fragment.mViewBinding.addImage, bar))
        assertTrue(texts.toString(), "单列" in texts && "单列 | 10张" in texts)
        assertEquals(listOf("单列", "双列", "三列", "四列"), fragment.viewModel.layoutConfigs.map { it.name })
        // Three head choices and one picture, the one passed in as the gallery's.
        assertEquals(3, fragment.mViewBinding.include.tableHeadRecycler.adapter!!.itemCount)
        assertEquals(1, fragment.mViewBinding.recyclerView.adapter!!.itemCount)
        assertTrue(TopOnAdHelper.isLoaded("AD_PLACEMENT_ID"))
    }

    @Test
    fun pickerResultReplacesTheSelection() {
        val (activity, fragment) = open(picture("a", Color.RED))
        allowPickerClick()
        fragment.mViewBinding.addImage.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        val config = SelectorProviders.getInstance().selectorConfig
        // The picker is capped at 10 pictures, the same count the single-column type shows.
        assertEquals(10, config.maxSelectNum)
        val b = picture("b", Color.BLUE)
        val c = picture("c", Color.GREEN)
        config.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, b), LocalMedia.generateLocalMedia(app, c)))
        idle()
        // Only the picked b and c remain, in order; the picture the page opened with is dropped.
        assertEquals(listOf(b, c), fragment.viewModel.mediaList.value!!.map { it.path })
        assertEquals(2, fragment.mViewBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun layoutTypeChangesColumnsAndTrimsAndHeadChangesImage() {
        val (_, fragment) = open(null)
        // Ten red pictures, the picker's cap.
        pick(fragment, *Array(10) { picture("p$it", Color.RED) })
        assertEquals(10, fragment.mViewBinding.recyclerView.adapter!!.itemCount)

        fragment.mViewBinding.include.typeRecycler.clickItem(2)
        assertEquals("三列", fragment.viewModel.selectedType.value!!.name)
        assertEquals(3, (fragment.mViewBinding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        // Switching to three columns trims the 10 pictures to 9.
        assertEquals(9, fragment.mViewBinding.recyclerView.adapter!!.itemCount)

        fragment.mViewBinding.include.tableHeadRecycler.clickItem(1)
        val params = fragment.mViewBinding.tableHead.layoutParams as ConstraintLayout.LayoutParams
        // Head 1 sets the head view's ratio to 75:30 and marks its own item as selected.
        assertEquals("75:30", params.dimensionRatio)
        assertTrue(fragment.mViewBinding.include.tableHeadRecycler.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
    }

    @Test
    fun saveWritesOneJpegWithTheSavingDialog() {
        val (activity, fragment) = open(picture("a", Color.RED))
        // The dialog must be present during the save and gone once it has finished.
        val file = saveAndWait(activity) {
            fragment.childFragmentManager.executePendingTransactions()
            assertTrue(fragment.childFragmentManager.fragments.any { it is CommonBindDialog<*> })
        }
        assertTrue(file.name.endsWith(".jpg"))
        idle()
        assertFalse(fragment.childFragmentManager.fragments.any { it is CommonBindDialog<*> })
    }

    @Test
    fun savedCollageHoldsThePicturesInTheChosenLayout() {
        val (activity, fragment) = open(null)
        val colors = listOf(Color.RED, Color.BLUE, Color.MAGENTA, Color.CYAN)
        pick(fragment, *colors.mapIndexed { i, c -> picture("q$i", c) }.toTypedArray())
        fragment.mViewBinding.include.typeRecycler.clickItem(2)      // 三列
        fragment.mViewBinding.include.tableHeadRecycler.clickItem(1) // the 75×30 head
        val bytes = saveAndWait(activity).readBytes()
        val collage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        val spacing = (9 * app.resources.displayMetrics.density).toInt()
        val cell = (1080 - spacing * 4) / 3
        val head = 1080 * 30 / 75
        assertEquals(1080, collage.width)
        // For example, at density 1.0: spacing = 9, cell = (1080 − 36) / 3 = 348, head = 432, and
        // four pictures in two rows give a height of 432 + 9 + 2 × 357 = 1155.
        assertEquals(head + spacing + 2 * (cell + spacing), collage.height)
        // The head's middle is compared against a fixed colour.
        assertTrue(near(0xFF52C41A.toInt(), collage.getPixel(540, head / 2)))
        colors.forEachIndexed { i, color ->
            val x = spacing + (i % 3) * (cell + spacing) + cell / 2
            val y = head + spacing + (i / 3) * (cell + spacing) + cell / 2
            assertTrue("picture $i", near(color, collage.getPixel(x, y)))
        }
        // the empty cells stay white
        assertTrue(near(Color.WHITE, collage.getPixel(1080 - spacing - cell / 2, collage.height - spacing - cell / 2)))
    }
}
