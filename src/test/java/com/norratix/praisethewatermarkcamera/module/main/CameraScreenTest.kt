/*
 * Drives the main camera screen under Robolectric with native graphics: it launches MainActivity
 * through AppRunner and checks both what the user would see and what lands on disk. Most tests
 * start from open, which grants the given permissions and then polls with waitFor until the
 * watermark panel shows its default title. waitFor alternates real sleeps with looper idling, so
 * background work and the UI both advance. Saved photos and videos are looked for in the DCIM
 * subfolder that dcim names. A save counts as done only once no capture_ or record_ temp file is
 * left in the cache directory. Pixel checks compare the panel's own rendered bitmap against the
 * saved output.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.norratix.praisethewatermarkcamera.AppRunner
import com.norratix.praisethewatermarkcamera.R
import com.ralveza.camera.widget.Preview
import com.ralveza.takephoto.TakePhotoFragment
import com.ralveza.watermark.WatermarkPanelFragment
import com.welsalia.common.common.User
import com.welsalia.common.common.UserCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {

    /**
     * A getter, so each use builds a new File against the current external-storage root; the
     * folder itself may not exist until the first save.
     */
    private val dcim get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "水印相机")

    @org.junit.Before
    fun noHomeSheet() {
        // a static flag other screens' tests may leave on: the camera opens without the home's list sheet
        com.norratix.praisethewatermarkcamera.module.home.HomeFlags.enabled = false
    }

    /**
     * Permissions are granted before launch so the screen sees them when it is created; the method
     * then blocks until the panel has drawn its default watermark, and tests that must start
     * without permission launch directly instead.
     */
    private fun open(vararg permissions: String): MainActivity {
        shadowOf(AppRunner.app).grantPermissions(*permissions)
        val main = AppRunner.launch(MainActivity::class.java, Intent(AppRunner.app, MainActivity::class.java))
        // without a watermark_id extra the panel shows watermark 2 (工程记录)
        waitFor { "工程记录" in panelTexts(main) }
        return main
    }

    /** Lets the main looper and the background threads (Room, Glide, the exporter) run until [done]. */
    private fun waitFor(ms: Long = 20000, done: () -> Boolean) {
        // It never fails on timeout; it just returns, so each caller asserts afterwards. Each
        // round sleeps 50 ms of real time and then idles the app for 50 ms, so the default 20000
        // ms allows roughly 200 rounds.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            AppRunner.idle(50)
        }
    }

    /**
     * Looked up again on each call; the cast throws if the fragment in panelFragment is of another
     * type.
     */
    private fun panel(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.panelFragment) as WatermarkPanelFragment
    /**
     * Empty while the panel has no view yet, so waitFor predicates built on it stay false instead
     * of throwing.
     */
    private fun panelTexts(main: MainActivity) = panel(main).view?.let { AppRunner.texts(it) }.orEmpty()

    @Test
    fun opensOnPhotoTabWithPreviewAndWatermarkPanel() {
        val main = open(Manifest.permission.CAMERA)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The three tabs in order; index 1, the photo tab, is the one selected on launch.
        assertEquals(listOf("视频", "拍照", "拼图"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.cameraFragment) is TakePhotoFragment)
        // A non-null bitmap on the preview's inner view shows that a camera frame has reached it.
        assertNotNull(main.findViewById<Preview>(R.id.preview).preview.bitmap)
        // the default watermark 2 (工程记录), its clock ticking
        val texts = panelTexts(main)
        assertTrue(texts.toString(), "工程记录" in texts && "地点：北京市东城区天安门广场" in texts)
        // The first time line is kept and compared after two seconds of idling; the comparison is
        // between strings, so it orders correctly only while the time text keeps a fixed-width
        // format.
        val time = texts.first { it.startsWith("时间：") }
        AppRunner.idle(2000)
        assertTrue(panelTexts(main).first { it.startsWith("时间：") } > time)
        // the toolbar opens the drawer; back closes it first
        (0 until main.findViewById<Toolbar>(R.id.toolbar).childCount).map { main.findViewById<Toolbar>(R.id.toolbar).getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        // The window is drawn into this offscreen bitmap 40 times with 16 ms of idling between
        // draws, about 640 ms of frames, so the drawer's slide, which advances while drawing, can
        // finish.
        val frame = android.graphics.Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)
        repeat(40) { main.window.decorView.draw(android.graphics.Canvas(frame)); AppRunner.idle(16) }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        assertTrue(drawer.isOpen)
        // While the drawer is open, back must only close it; isFinishing confirms the activity
        // itself stayed.
        main.onBackPressed()
        repeat(40) { main.window.decorView.draw(android.graphics.Canvas(frame)); AppRunner.idle(16) }
        assertTrue(!drawer.isOpen && !main.isFinishing)
    }

    @Test
    fun missingCameraPermissionAsksFirst() {
        val main = AppRunner.launch(MainActivity::class.java, Intent(AppRunner.app, MainActivity::class.java))
        // single() demands exactly one dialog fragment at the top level of the activity's fragment
        // manager.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val texts = AppRunner.texts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), "相机权限" in texts && "用于相机拍摄" in texts)
        // Without the permission, no frame has reached the preview.
        assertEquals(null, main.findViewById<Preview>(R.id.preview).preview.bitmap)
        // granted from the dialog: the preview starts
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.CAMERA)
        // The permission is granted before the confirm click, so the screen's own check finds it
        // and starts the preview.
        dialog.requireDialog().findViewById<View>(com.ralveza.camera.R.id.tvSure).performClick()
        AppRunner.idle(500)
        assertNotNull(main.findViewById<Preview>(R.id.preview).preview.bitmap)
    }

    @Test
    fun shutterSavesThePhotoWithTheWatermark() {
        val main = open(Manifest.permission.CAMERA)
        // The panel is captured before the shutter, so this bitmap matches what is drawn into the
        // photo.
        val panelBitmap = panel(main).captureBitmap()
        main.findViewById<View>(R.id.takePhoto).performClick()
        // Done only when a jpg exists and no capture_ temp file remains, so the file decoded below
        // is complete.
        waitFor { dcim.listFiles()?.any { it.name.endsWith(".jpg") } == true && main.cacheDir.listFiles()!!.none { it.name.startsWith("capture_") } }
        val saved = dcim.listFiles()!!.single { it.name.endsWith(".jpg") }
        val photo = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(960, photo.width)
        assertTrue(main.cacheDir.listFiles()!!.none { it.name.startsWith("capture_") })
        // the watermark's own pixels (its title bar #2F6BFF) over the photo's sky and ground
        val scale = photo.width.toFloat() / panelBitmap.width
        val top = photo.height - (panelBitmap.height * scale).toInt()
        val blue = 0xFF2F6BFF.toInt()
        // Samples every second pixel, 4 px in from each edge so that the ±3 offsets stay in
        // bounds. It keeps only the points where the pixel and its four neighbours 3 px away are
        // all exactly the blue, which means inside solid blue and away from antialiased borders.
        val marks = (4 until panelBitmap.height - 4 step 2).flatMap { y -> (4 until panelBitmap.width - 4 step 2).map { x -> x to y } }
            .filter { (x, y) -> listOf(0 to 0, 3 to 0, -3 to 0, 0 to 3, 0 to -3).all { (dx, dy) -> panelBitmap.getPixel(x + dx, y + dy) == blue } }
        assertTrue(marks.isNotEmpty())
        // Each sample is read at the centre of its scaled pixel; only the red and blue channels
        // are checked, each within 40, to allow for scaling and JPEG loss.
        marks.take(20).forEach { (x, y) ->
            val p = photo.getPixel(((x + 0.5f) * scale).toInt(), (top + (y + 0.5f) * scale).toInt())
            assertTrue("${Integer.toHexString(p)} at $x,$y", Math.abs((p shr 16 and 0xff) - 0x2F) < 40 && Math.abs((p and 0xff) - 0xFF) < 40)
        }
        // outside the watermark the photo shows through
        assertTrue(Math.abs((photo.getPixel(photo.width - 5, 5) and 0xff) - 0xD9) < 24)
        // the new photo goes to the media scanner (whose answer refreshes the gallery thumbnail)
        assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(saved.path))
    }

    @Test
    fun shutterWithoutACameraReportsTheFailure() {
        val main = AppRunner.launch(MainActivity::class.java, Intent(AppRunner.app, MainActivity::class.java))
        // No permission has been granted, so there is no camera to capture from when the shutter
        // is pressed.
        main.findViewById<View>(R.id.takePhoto).performClick()
        AppRunner.idle(500)
        assertEquals("拍照失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        // orEmpty treats a missing folder the same as an empty one.
        assertTrue(dcim.listFiles().orEmpty().isEmpty())
    }

    @Test
    fun aPhotoThatCantBeWrittenLeavesTheCameraAsItWas() {
        val main = open(Manifest.permission.CAMERA)
        dcim.parentFile!!.mkdirs()
        dcim.writeText("") // a file stands where the folder goes
        main.findViewById<View>(R.id.takePhoto).performClick()
        // A predicate that is never true makes waitFor run the screen for the full 3 s, time
        // enough for the failed save to finish and clean up.
        waitFor(3000) { false }
        // After the failure, no capture_ temp file may remain, the tabs must be visible, and the
        // blocking file must be untouched.
        assertTrue(main.cacheDir.listFiles()!!.none { it.name.startsWith("capture_") })
        assertEquals(View.VISIBLE, main.findViewById<TabLayout>(R.id.tabLayout).visibility)
        assertTrue(dcim.isFile)
    }

    @Test
    fun recordingWithoutAudioPermissionAsksForIt() {
        val main = open(Manifest.permission.CAMERA)
        // Tab 0 is the video tab, so the shutter below starts a recording rather than taking a
        // photo.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        AppRunner.idle(500)
        main.findViewById<View>(R.id.takePhoto).performClick()
        AppRunner.idle(300)
        // The audio dialog may be hosted in a fragment's child manager, so both levels are
        // searched; exactly one dialog must be found.
        val dialog = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        assertTrue("录音权限" in AppRunner.texts(dialog.requireDialog().window!!.decorView))
    }

    @Test
    fun recordingIsExportedWithTheOverlay() {
        // Both permissions are granted, so recording starts without any dialog.
        val main = open(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        AppRunner.idle(500)
        main.findViewById<View>(R.id.takePhoto).performClick()
        AppRunner.idle(100)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are hidden while recording and must be visible again once the export is done.
        assertEquals(View.INVISIBLE, tabs.visibility)
        AppRunner.idle(1200)
        // After 100 + 1200 ms of idling, the toolbar's timer must show one elapsed second.
        val timer = AppRunner.texts(main.findViewById<Toolbar>(R.id.toolbar))
        assertTrue(timer.toString(), "00:01" in timer)
        main.findViewById<View>(R.id.recordingToPause).performClick()
        AppRunner.idle(100)
        // Pausing swaps the pause control for the resume control.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.recordingToResume).visibility)
        main.findViewById<View>(R.id.recordingToResume).performClick()
        AppRunner.idle(500)
        main.findViewById<View>(R.id.recordingVideoStop).performClick()
        // Up to 60 s, because the exporter draws the overlay into the video; the recording counts
        // as saved only when the mp4 exists and no record_ temp file remains.
        waitFor(60000) { dcim.listFiles()?.any { it.name.endsWith(".mp4") } == true && main.cacheDir.listFiles()!!.none { it.name.startsWith("record_") } }
        assertEquals(View.VISIBLE, tabs.visibility)
        val video = dcim.listFiles()!!.single { it.name.endsWith(".mp4") }
        // jcodec grabs frame number 3 from the saved file, and the next lines convert it into an
        // RGB picture.
        val frame = org.jcodec.api.FrameGrab.getFrameFromFile(video, 3)
        val rgb = org.jcodec.common.model.Picture.create(frame.width, frame.height, org.jcodec.common.model.ColorSpace.RGB)
        org.jcodec.scale.ColorUtil.getTransform(frame.color, org.jcodec.common.model.ColorSpace.RGB).transform(frame, rgb)
        val data = rgb.getPlaneData(0)
        // the overlay's title bar (#2F6BFF) is in the frame, where the camera shows no such blue
        val blue = (0 until frame.width * frame.height).count { i ->
            Math.abs(data[3 * i] + 128 - 0x2F) < 30 && Math.abs(data[3 * i + 1] + 128 - 0x6B) < 30 && Math.abs(data[3 * i + 2] + 128 - 0xFF) < 30
        }
        assertTrue("$blue", blue > 50)
    }

    /** Opens the quick menu and taps its item at [position]; returns the menu's list. */
    private fun tapMenuItem(main: MainActivity, position: Int): ListView {
        // The menu opens as a popup window; 300 ms of idling lets it show before its content is
        // searched.
        main.findViewById<View>(R.id.showMenu).performClick()
        AppRunner.idle(300)
        // findList returns the first ListView in the popup's content, and !! fails the test if
        // there is none; the click goes to that list at the given position.
        return shadowOf(AppRunner.app).latestPopupWindow.contentView.let { findList(it) }!!
            .also { it.performItemClick(it, position, position.toLong()) }
    }

    @Test
    fun quickMenuLocatesNowAndSetsTimeToNow() {
        // The cached user is written before the activity starts.
        UserCache.saveUser(AppRunner.app, User(true, "2099-12-31"))
        val main = open(Manifest.permission.CAMERA)
        // refused once: the refusal's message and no 定位成功
        tapMenuItem(main, 1)
        AppRunner.idle(300)
        // The last permission request is answered with every permission denied (-1 is
        // PackageManager.PERMISSION_DENIED), through the activity's own callback.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        AppRunner.idle(500)
        assertEquals("您拒绝了位置权限，相关功能将不可用", ShadowToast.getTextOfLatestToast())
        // Exactly one toast so far, meaning the refusal did not also report a location.
        assertEquals(1, ShadowToast.shownToastCount())
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Once granted, the same item locates; the list it came from is checked for its two
        // labels.
        val list = tapMenuItem(main, 1)
        assertEquals(listOf("当前时间", "实时定位"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Waits for any toast, then idles so that the located values can reach the panel.
        waitFor { ShadowToast.getLatestToast() != null }
        AppRunner.idle(500)
        // The success toast carries a custom view, so its text is read from that view's text
        // field.
        assertEquals("定位成功", (ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.ralveza.watermark.R.id.text)).text.toString())
        // Snapshot taken now, before the time is changed; the location lines are asserted on it at
        // the end.
        val texts = panelTexts(main)
        // "当前时间" sets a time picked before back to now
        panel(main).viewModel.timeWidget.value!!.time.set(0L)
        AppRunner.idle(100)
        assertTrue(panelTexts(main).any { it.startsWith("时间：1970") })
        tapMenuItem(main, 0)
        AppRunner.idle(500)
        // Item 0 sets the time back to now, so the line must start with the current year.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        assertTrue(panelTexts(main).toString(), panelTexts(main).any { it.startsWith("时间：$year") })
        assertTrue(texts.toString(), "地点：北京市东城区东长安街天安门" in texts && "海拔：43.5米" in texts && "经纬度：39.908823,116.397470" in texts)
    }

    @Test
    fun montageTabOpensTheMontageAndReturnsToPhotoTab() {
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.CAMERA)
        // Built directly with Robolectric instead of AppRunner.launch, so that the controller can
        // drive the lifecycle below.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = controller.get().findViewById<TabLayout>(R.id.tabLayout)
        // Cleared so that nextStartedActivity returns the activity started by selecting the tab.
        shadowOf(AppRunner.app).clearNextStartedActivities()
        tabs.getTabAt(2)!!.select()
        val started = shadowOf(AppRunner.app).nextStartedActivity
        // The montage opens in a separate activity, identified by its fragment_name extra rather
        // than by its component.
        assertEquals(com.ralveza.takephoto.montage.MontageNewActivity::class.java.name, started.getStringExtra("fragment_name"))
        // Coming back from that activity is simulated by a full pause, stop, restart, start and
        // resume cycle, after which the photo tab (1) must be selected again.
        controller.pause().stop().restart().start().resume()
        AppRunner.idle()
        assertEquals(1, tabs.selectedTabPosition)
        // only that once: the video tab chosen afterwards stays over a pause
        tabs.getTabAt(0)!!.select()
        // A pause and resume on their own must leave tab 0 selected.
        controller.pause().resume()
        AppRunner.idle()
        assertEquals(0, tabs.selectedTabPosition)
    }

    /**
     * Depth-first search that returns the first ListView in v's tree, or null when there is none.
     */
    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun draggingKeepsTheWatermarkInsideThePanel() {
        val main = open(Manifest.permission.CAMERA)
        val layout = panel(main).binding.watermarkAttachLayout
        val watermark = layout.findViewById<View>(com.ralveza.watermark.R.id.watermark_layout)
        // The drag starts 5 px inside the watermark's top-left corner.
        val x = watermark.left + 5f
        val y = watermark.top + 5f
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves of +200 px to the right and −200 px upward, ending 2000 px away, far past the
        // layout's right and top edges.
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * 200, y - i * 200, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + 2000, y - 2000, 0))
        AppRunner.idle(300)
        // The watermark is clamped: its left edge rests at layout.width − watermark.width, and its
        // top does not go above 0.
        assertEquals(layout.width - watermark.width, watermark.left)
        assertTrue(watermark.top >= 0)
        // a tap on it (no move) offers a user who is not VIP the reward video first, on a worded button
        val (cx, cy) = watermark.left + 5f to watermark.top + 5f
        // Down and up at the same point 50 ms apart, with no move between, make a tap rather than
        // a drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t + 1000, t + 1000, MotionEvent.ACTION_DOWN, cx, cy, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t + 1000, t + 1050, MotionEvent.ACTION_UP, cx, cy, 0))
        AppRunner.idle(300)
        // The dialog lives in the panel's child fragment manager, and exactly one must be there.
        val dialog = panel(main).childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        assertTrue("观看视频" in AppRunner.texts(dialog.requireDialog().window!!.decorView))
    }

    @Test
    fun toolbarMenusAndLensSwitch() {
        val main = open(Manifest.permission.CAMERA)
        val preview = main.findViewById<Preview>(R.id.preview)
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // One preview pixel is kept so that the lens change can be told from the frame content.
        val back = preview.preview.bitmap!!.getPixel(5, 5)
        // The assertion after this click expects the preview to be on the front camera and showing
        // a different frame.
        main.findViewById<View>(R.id.fabTorch).performClick()
        AppRunner.idle(100)
        assertTrue(preview.frontCamera && preview.preview.bitmap!!.getPixel(5, 5) != back)
        // performIdentifierAction returns true when the item was handled; the ratio item must set
        // photoRatio to 1.
        assertTrue(toolbar.menu.performIdentifierAction(com.ralveza.camera.R.id.camera_ratio, 0))
        assertEquals(1, preview.photoRatio)
        toolbar.menu.performIdentifierAction(com.ralveza.camera.R.id.camera_delay, 0)
        AppRunner.idle(100)
        // The delay item opens a popup menu; its click listener is reached through the shadow and
        // called directly with the 3 s item.
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowPopupMenu>(popup).onMenuItemClickListener
            .onMenuItemClick(popup.menu.findItem(com.ralveza.camera.R.id.camera_delay_3))
        assertEquals(3, preview.delaySeconds)
        val ticks = mutableListOf<Int>()
        // The listener records each countdown tick in the order it arrives.
        preview.addPreviewListener(object : com.ralveza.camera.widget.PreviewListener {
            override fun onPreviewAttached(preview: Preview) {}
            override fun onCountdownTick(second: Int) { ticks += second }
        })
        main.findViewById<View>(R.id.takePhoto).performClick()
        AppRunner.idle(100)
        // 100 + 3500 ms of idling covers the 3 s countdown, so ticks must be exactly 3, 2, 1.
        AppRunner.idle(3500)
        assertEquals(listOf(3, 2, 1), ticks)
        // The photo is written only after the countdown ends.
        waitFor { dcim.listFiles()?.any { it.name.endsWith(".jpg") } == true }
        assertTrue(dcim.listFiles()!!.any { it.name.endsWith(".jpg") })
    }

    @Test
    fun miniBadgeOpensTheMiniListAndShowsTheSelectedOne() {
        val main = open(Manifest.permission.CAMERA)
        val panel = panel(main)
        val badge = panel.binding.watermarkMiniAttachLayout
        // no mini watermark yet: the badge area shows its placeholder inside the panel, and a tap on it
        // opens the mini watermark list after the interstitial
        val at = IntArray(2).also { badge.getLocationInWindow(it) }
        // The badge must be laid out with a size, and its right edge (window x plus width) must
        // lie within the window's width.
        assertTrue(badge.isShown && badge.width > 0 && badge.height > 0 && at[0] + badge.width <= main.window.decorView.width)
        badge.performClick()
        // Up to 5 s, to cover the interstitial that is shown before the list.
        waitFor(5000) { panel.childFragmentManager.findFragmentByTag("MiniWatermarkListDialogFragment") != null }
        val list = panel.childFragmentManager.findFragmentByTag("MiniWatermarkListDialogFragment") as androidx.fragment.app.DialogFragment
        // the badge moves up above the open list, and back when it closes
        waitFor(2000) { badge.getTag(com.ralveza.watermark.R.id.bottom_offset) != null }
        // The bottom_offset tag is set only while the list is open, and its value must be
        // positive.
        assertTrue((badge.getTag(com.ralveza.watermark.R.id.bottom_offset) as Int) > 0)
        // Selecting mini watermark 1 through the view model must fill the badge with exactly these
        // three texts.
        panel.viewModel.selectedMiniWatermarkId.value = 1
        waitFor { AppRunner.texts(badge).size == 3 }
        assertEquals(listOf("水印", "-相机-", "防伪 3A8F6C"), AppRunner.texts(badge))
        list.requireDialog().cancel()
        AppRunner.idle(300)
        // Cancelling the list clears the tag again.
        assertEquals(null, badge.getTag(com.ralveza.watermark.R.id.bottom_offset))
    }
}
