/*
 * Checks the home page after a non-first launch: its watermark list and where each button leads.
 * `laterLaunch` stores `is_first` as false before launching, so the app ends on home rather than
 * the guide. `started` pops the next intent recorded by Robolectric's shadow application. `page`
 * reads the `FRAGMENT_NAME` extra that tells the pages of `FragmentAttachActivity` apart. Each
 * click is followed by exactly one `started()` call, so intents are matched to clicks in order.
 * The picker's answer is not driven through its UI: its `PictureResultCallback` is called
 * directly.
 */
package com.norratix.praisethewatermarkcamera

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.norratix.praisethewatermarkcamera.module.home.HomeFragment
import com.norratix.praisethewatermarkcamera.module.home.PictureResultCallback
import com.norratix.praisethewatermarkcamera.module.main.MainActivity
import com.norratix.praisethewatermarkcamera.module.mine.MineFragment
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.norratix.praisethewatermarkcamera.module.gallery.GalleryActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun laterLaunch(): FragmentAttachActivity {
        // Written to the application context before launch, so the splash reads it on start.
        SpUtils.put(AppRunner.app, "is_first", false)
        return AppRunner.runApp(AppRunner.launchApp()) as FragmentAttachActivity
    }

    /**
     * Each call removes the oldest recorded intent, so calls must match clicks one-to-one and in
     * order.
     */
    private fun started(): Intent = shadowOf(AppRunner.app).nextStartedActivity

    /**
     * Every page hosted by `FragmentAttachActivity` shares that component class, so only this
     * extra tells them apart.
     */
    private fun page(intent: Intent) = intent.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME)

    @Test
    fun homeListsTheWatermarksOfTheDatabase() {
        val home = laterLaunch()
        assertTrue(home.supportFragmentManager.fragments.single() is HomeFragment)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        AppRunner.waitFor { list.childCount > 0 }
        // The rows appear in database order. Clicking the second row must send its id, 2, as
        // `watermark_id`.
        assertEquals(listOf("时间地点", "工程记录"), AppRunner.texts(list))
        list.getChildAt(1).performClick()
        val camera = started()
        // The -1 default makes a missing extra fail rather than pass. Comparing a pair reports
        // both the class and the id on failure.
        assertEquals(MainActivity::class.java.name to 2, camera.component!!.className to camera.getIntExtra("watermark_id", -1))
    }

    @Test
    fun homeButtonsOpenTheirPages() {
        val home = laterLaunch()
        home.findViewById<android.view.View>(R.id.toMine).performClick()
        // Mine, gallery and montage are named by the host's `FRAGMENT_NAME` extra. The camera and
        // picker below are checked by their own component class.
        assertEquals(MineFragment::class.java.name, page(started()))
        home.findViewById<android.view.View>(R.id.addWatermark).performClick()
        assertEquals(GalleryActivity::class.java.name, page(started()))
        home.findViewById<android.view.View>(R.id.montage).performClick()
        assertEquals(MontageNewActivity::class.java.name, page(started()))
        home.findViewById<android.view.View>(R.id.iv_camera).performClick()
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        home.findViewById<android.view.View>(R.id.batchAddWatermark).performClick()
        // The batch button opens the picture library's own activity; only the package prefix of
        // its class is checked.
        assertTrue(started().component!!.className.startsWith("com.luck.picture.lib"))
        // the picker's answer: two pictures -> the batch screen with their paths
        val fragment = home.supportFragmentManager.fragments.single() as HomeFragment
        val picked = arrayListOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg").map { LocalMedia.generateLocalMedia(AppRunner.app, it) }
        // Calling the fragment's result callback with two entries built from paths stands in for
        // the user confirming in the picker.
        PictureResultCallback(fragment).onResult(ArrayList(picked))
        val batch = started()
        assertEquals(AddWatermarkBatchActivity::class.java.name, batch.component!!.className)
        // The paths arrive in the order they were picked.
        assertEquals(arrayListOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), batch.getStringArrayListExtra("imageList"))
    }
}
