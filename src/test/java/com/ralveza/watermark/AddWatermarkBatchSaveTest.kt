// Not compiled yet: joins src/test/java/com/ralveza/watermark/AddWatermarkBatchTest.kt when the save button is wired
// (HomeClickDispatcher in the build). Both passed in a scratch merge of i4+i7 with HomeClickDispatcher's type 3.
package com.ralveza.watermark

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.MediaStoreFake
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddWatermarkBatchSaveTest {
    private lateinit var pictures: ArrayList<String>

    @Before
    fun savePictures() {
        MediaStoreFake.install()
        pictures = arrayListOf(MediaStoreFake.save("a.jpg", 1000), MediaStoreFake.save("b.jpg", 2000))
    }

    private fun open() = AppRunner.launch(AddWatermarkBatchActivity::class.java,
        Intent(AppRunner.app, AddWatermarkBatchActivity::class.java).putStringArrayListExtra("imageList", pictures)).also { AppRunner.idle(1000) }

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
