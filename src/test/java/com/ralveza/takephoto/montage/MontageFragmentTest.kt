/*
 * Tests MontageFragment's save path inside a bare host activity that implements MontageCallback.
 * The test fills the fragment's view model with two solid-colour pictures and the two-column
 * layout, goes through the reward step via ViewClickHandler and OnDismissFlagSetter, then polls
 * until a toast appears. The one saved JPEG is decoded and sampled where each picture's cell and
 * the host's black watermark band should be.
 */
package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.BaseDialog
import com.ralveza.recordvideo.ViewClickHandler
import com.luck.picture.lib.entity.LocalMedia
import com.norratix.praisethewatermarkcamera.AppRunner.app
import com.norratix.praisethewatermarkcamera.AppRunner.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MontageFragmentTest {

    /** The camera screen's part: it gives the watermark snapshot and shows its saving state. */
    class CameraHost : FragmentActivity(), MontageCallback {
        /**
         * Every setSaving call in order; one save must record exactly [true, false].
         */
        val savingStates = mutableListOf<Boolean>()
        override fun getPreviewBitmap(): Bitmap =
            Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }

        override fun setSaving(isSaving: Boolean) {
            savingStates += isSaving
        }
    }

    /**
     * Writes a 100×100 solid-colour JPEG at quality 100 into filesDir and wraps its path as a
     * picker LocalMedia.
     */
    private fun picture(name: String, color: Int): LocalMedia {
        val file = File(app.filesDir, "$name.jpg")
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return LocalMedia.generateLocalMedia(app, file.path)
    }

    @Test
    fun afterTheRewardVideoSavesThePicturesWatermarked() {
        val controller = Robolectric.buildActivity(CameraHost::class.java).setup()
        val host = controller.get()
        val fragment = MontageFragment()
        // commitNow adds the fragment synchronously and without a container, so its view model is
        // ready on the next line.
        host.supportFragmentManager.beginTransaction().add(fragment, "montage").commitNow()
        fragment.montageViewModel.selectedItems += listOf(picture("w1", Color.RED), picture("w2", Color.BLUE))
        fragment.montageViewModel.selectedType.value = fragment.montageViewModel.layoutConfigs[1] // 双列

        ViewClickHandler(fragment, 1).onClick(View(host)) // the montage's save click asks for the reward video first
        // Pending transactions run first, so the dialog shown by the click is already in the child
        // manager.
        assertTrue(fragment.childFragmentManager.run { executePendingTransactions(); fragments.any { it is BaseDialog } })
        OnDismissFlagSetter(fragment).invoke() // the reward video was watched
        // The host goes through pause and resume before the flags are checked.
        controller.pause().resume()
        assertTrue(fragment.rewardUnlocked)
        assertFalse(fragment.dismissed)

        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "水印相机")
        // Each of the 200 rounds idles 50 ms; once any toast exists, the round skips its 50 ms
        // sleep.
        repeat(200) {
            idle(50)
            if (ShadowToast.getTextOfLatestToast() != null) return@repeat
            Thread.sleep(50)
        }
        assertEquals("已保存到本地", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, false), host.savingStates)
        val bytes = folder.listFiles()!!.single().readBytes()
        val collage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val spacing = (9 * app.resources.displayMetrics.density).toInt()
        val cell = (1080 - spacing * 3) / 2
        // For example, at density 1.0: spacing = 9, cell = (1080 − 27) / 2 = 526, and top = 288 +
        // 9 = 297.
        val top = 1080 * 20 / 75 + spacing // the first (75×20) head
        // each picture in its cell, the watermark's black band across its bottom
        val red = collage.getPixel(spacing + cell / 2, top + cell / 4)
        val blue = collage.getPixel(2 * spacing + cell + cell / 2, top + cell / 4)
        val band = collage.getPixel(spacing + cell / 2, top + cell - 5)
        assertTrue(Color.red(red) > 200 && Color.blue(red) < 60)
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 60)
        assertTrue(Color.red(band) < 40 && Color.green(band) < 40 && Color.blue(band) < 40)
    }
}
