/*
 * Tests the gallery page hosted by `FragmentAttachActivity` over media saved in `MediaStoreFake`.
 * `@Before` installs the fake and saves three items modified at 1000, 2000 (a video) and 3000. The
 * expected order is therefore newest, video, older, and the page first shown is `newest`. `open`,
 * `click`, `swipe` and `settle` drive the UI. The tests cover browsing and video playback, refresh
 * on resume, sharing with and without WeChat, and deleting the video after confirming. They also
 * cover handing the current picture to the watermark, montage and picker screens.
 */
package com.norratix.praisethewatermarkcamera.module.gallery

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.MediaStoreFake
import com.norratix.praisethewatermarkcamera.R
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.AddWatermarkBatchActivity
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * Paths returned by `MediaStoreFake.save`, compared with the gallery's item paths.
     */
    private lateinit var older: String
    private lateinit var video: String
    private lateinit var newest: String

    @Before
    fun saveMedia() {
        // Must come first so the saves below reach the fake store.
        MediaStoreFake.install()
        older = MediaStoreFake.save("1.jpg", 1000)
        video = MediaStoreFake.save("2.mp4", 2000, video = true)
        newest = MediaStoreFake.save("3.jpg", 3000)
    }

    private fun galleryIntent() = Intent(AppRunner.app, FragmentAttachActivity::class.java)
        .putExtra(FragmentAttachActivity.FRAGMENT_NAME, GalleryActivity::class.java.name)

    private fun open() = AppRunner.launch(FragmentAttachActivity::class.java, galleryIntent())

    /**
     * The gallery page is the host's first fragment.
     */
    private fun FragmentAttachActivity.gallery() = supportFragmentManager.fragments.first() as GalleryActivity

    /**
     * Idling after the click lets work posted by the handler run before the test asserts.
     */
    private fun FragmentAttachActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppRunner.idle()
    }

    /** A resubmitted list is compared with the shown one off the main thread, then shown. */
    /** Lets the store query and the list's background diff (real threads) reach the pager. */
    private fun settle() = repeat(15) {
        Thread.sleep(100)
        AppRunner.idle()
    }

    /** The user swipes to the next page. */
    private fun swipe(pager: ViewPager2) {
        pager.beginFakeDrag()
        // Drags left by 60% of the page width; `idle(1000)` lets the pager settle on the next
        // page.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        AppRunner.idle(1000)
    }

    @Test
    fun browsesTheSavedMediaNewestFirstAndPlaysAVideoPage() {
        // Built with a controller rather than `open()` so the same activity can be paused and
        // resumed later.
        val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, galleryIntent()).setup()
        AppRunner.idle()
        val host = controller.get()
        val gallery = host.gallery()
        // Newest first by modified time: 3000, 2000, 1000.
        assertEquals(listOf(newest, video, older), gallery.adapter.currentList.map { it.path })

        val pager = host.findViewById<ViewPager2>(R.id.pager)
        swipe(pager)
        // The pager's inner `RecyclerView` is its child 0; position 1 is the video page reached by
        // the swipe.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForLayoutPosition(1)!!.itemView
        // The video starts once its page is shown, and the montage button is hidden on a video
        // page.
        assertEquals(ShadowVideoView.START, shadowOf(page.findViewById<VideoView>(R.id.videoView)).currentVideoState)
        assertEquals(View.GONE, host.findViewById<View>(R.id.galleryMontage).visibility)

        // the interstitial's timer runs out while the page stays usable; media saved meanwhile shows on resume
        AppRunner.idle(16_000)
        // While paused, a new item modified at 4000 is saved; on resume the list reloads and must
        // put it first.
        controller.pause()
        val later = MediaStoreFake.save("4.jpg", 4000)
        controller.resume()
        settle()
        assertEquals(listOf(later, newest, video, older), gallery.adapter.currentList.map { it.path })
    }

    @Test
    fun sharesThePictureToWeChat() {
        shadowOf(AppRunner.app.packageManager).apply {
            val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("image/*")
            })
        }
        // The first page is `newest`, so the share carries that picture.
        open().click(R.id.galleryShare)
        val share = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.`package`)
        assertEquals("image/*", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI is resolved through the fake store, and its row must hold `newest`'s
        // path, so the URI names the right row.
        AppRunner.app.contentResolver.query(uri, arrayOf("_data"), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(newest, it.getString(0))
        }
    }

    @Test
    fun sharingWithoutWeChatSaysSo() {
        // With no WeChat activity registered, the share shows a toast instead of starting an
        // intent.
        open().click(R.id.galleryShare)
        assertEquals("您的设备没有微信，无法分享到微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletesTheVideoAfterConfirming() {
        // Both storage permissions are granted so the delete can proceed without asking.
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = open()
        // Swiping to the video page makes the delete target the video, and the dialog's text names
        // a video.
        swipe(host.findViewById(R.id.pager))
        host.click(R.id.galleryDelete)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定将此视频\n从本机永久删除?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list refresh after deleting runs on background threads, so the test settles before
        // reading.
        settle()
        assertEquals(listOf(newest, older), host.gallery().adapter.currentList.map { it.path })
        AppRunner.app.contentResolver.query(GalleryAdapter.GalleryItem.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            // Two rows left in the store show the item was removed there, not only from the list.
            assertEquals(2, it.count)
        }
    }

    @Test
    fun addsAWatermarkToThePicture() {
        open().click(R.id.galleryAddWatermark)
        val batch = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(AddWatermarkBatchActivity::class.java.name, batch.component!!.className)
        // The current picture is sent as a one-element image list.
        assertEquals(arrayListOf(newest), batch.getStringArrayListExtra("imageList"))
    }

    @Test
    fun makesAMontageOfThePicture() {
        // Montage is opened through the host's `FRAGMENT_NAME`, with the current picture's path as
        // an extra.
        open().click(R.id.galleryMontage)
        val montage = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(MontageNewActivity::class.java.name, montage.getStringExtra(FragmentAttachActivity.FRAGMENT_NAME))
        assertEquals(newest, montage.getStringExtra("selectedImagePath"))
    }

    @Test
    fun picksUpToNinePicturesForTheBatchScreen() {
        val host = open()
        AppRunner.idle(1000) // the picker ignores a second tap within 800 ms of the app's start
        host.click(R.id.galleryBatch)
        assertNotNull(shadowOf(AppRunner.app).nextStartedActivity)
        // The picker's settings are read from the library's singleton after the tap. It allows
        // nine pictures and preselects the current one.
        val picker = SelectorProviders.getInstance().selectorConfig
        assertEquals(9, picker.maxSelectNum)
        assertEquals(listOf(newest), picker.selectedResult.map { it.realPath })
        // the user adds the older picture and confirms
        picker.onResultCallListener.onResult(arrayListOf(picker.selectedResult[0], LocalMedia.generateLocalMedia(AppRunner.app, older)))
        AppRunner.idle()
        val batch = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(AddWatermarkBatchActivity::class.java.name, batch.component!!.className)
        // The batch screen receives the paths in the order the callback was given them.
        assertEquals(arrayListOf(newest, older), batch.getStringArrayListExtra("imageList"))
    }
}
