package com.ralveza.watermark

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.MediaStoreFake
import com.rainy.dialog.CommonBindDialog
import com.ralveza.watermark.databinding.DialogWatermarkBinding
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddWatermarkBatchTest {
    private lateinit var pictures: ArrayList<String>

    @Before
    fun savePictures() {
        MediaStoreFake.install()
        pictures = arrayListOf(MediaStoreFake.save("a.jpg", 1000), MediaStoreFake.save("b.jpg", 2000))
    }

    private fun open() = AppRunner.launch(AddWatermarkBatchActivity::class.java,
        Intent(AppRunner.app, AddWatermarkBatchActivity::class.java).putStringArrayListExtra("imageList", pictures)).also { AppRunner.idle(1000) }

    @Test
    fun titleCountsPages() {
        val batch = open()
        val title = batch.findViewById<TextView>(R.id.title)
        assertEquals("批量加水印(1/2)", title.text.toString())
        batch.findViewById<ViewPager2>(R.id.view_pager).apply {
            beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag()
        }
        AppRunner.idle(1000)
        assertEquals("批量加水印(2/2)", title.text.toString())
    }

    @Test
    fun locationButtonRefreshesTheCurrentPagesPlace() {
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val batch = open()
        repeat(10) { Thread.sleep(100); AppRunner.idle(100) } // the page's watermark comes from the database
        batch.findViewById<TextView>(R.id.watermark_location).performClick()
        repeat(40) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(100); AppRunner.idle(300) } }
        assertEquals("定位成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun miniListAppliesTheChosenMiniWatermarkToEveryPage() {
        val batch = open()
        batch.findViewById<View>(R.id.watermark_mini).performClick()
        AppRunner.idle(500)
        val sheet = batch.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager
            .findFragmentByTag("MiniWatermarkListDialogFragment")!!
        val tab = sheet.childFragmentManager.fragments.single()
        val list = tab.requireView() as RecyclerView
        AppRunner.waitFor { list.childCount > 1 }
        list.getChildAt(1).performClick() // mini watermark 2
        AppRunner.idle()
        val binding = tab.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single().binding as DialogWatermarkBinding
        assertEquals("切换水印提示", binding.tvTitle.text.toString())
        binding.tvSure.performClick()
        AppRunner.idle()
        assertEquals(listOf(2L, 2L), (0..1).map { AddWatermarkBatchActivity.getViewModelAt(batch, it).selectedMiniWatermarkId.value })
    }

    private fun saved() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "水印相机")
        .listFiles()!!.map { it.path }.filter { it !in pictures }

    @Test
    fun savesOneWatermarkedJpegPerPicture() {
        UserCache.saveUser(AppRunner.app, User(mStatus = true, expireTime = "2099-12-31"))
        val batch = open()
        batch.findViewById<TextView>(R.id.save).performClick()
        repeat(20) { Thread.sleep(100); AppRunner.idle(200) }
        val files = saved()
        assertEquals(2, files.size)
        assertTrue(files.all { it.endsWith(".jpg") })
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveAsksANonVipUserToWatchAnAdFirst() {
        val batch = open()
        batch.findViewById<TextView>(R.id.save).performClick()
        AppRunner.idle(1500)
        assertEquals(0, saved().size)
    }
}
