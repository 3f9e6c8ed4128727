/*
 * Runs the camera screen, which switches between video recording, photo capture and a montage
 * screen from a tab row, and saves each result with the watermark overlay drawn by the panel
 * fragment. Tab 0 puts a RecordVideoFragment and tab 1 a TakePhotoFragment into the cameraFragment
 * container, tab 2 launches MontageNewActivity and any other tab empties the container. Photo
 * files arrive in savePhotoResult and recorded clips in onFailure; both take the overlay from
 * getPreviewBitmap, write a new file under DCIM/<app name>, delete the source file and hand the
 * new file to the media scanner. The tab row is hidden and the panel disabled while a result is
 * being saved or a clip is recording. panelFragment is assigned at the end of onCreate, so every
 * path that reads the overlay needs onCreate to have finished first.
 */
package com.norratix.praisethewatermarkcamera.module.main

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.VideoRecordEvent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.CommonWindowHelper
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.topon.TopOnAdHelper
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.modulecommon.util.LifecycleContextUtil
import com.welsalia.permission.PermissionRequester
import com.google.android.material.tabs.TabLayout
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.databinding.ActivityMainBinding
import com.norratix.praisethewatermarkcamera.module.gallery.GalleryActivity
import com.norratix.praisethewatermarkcamera.module.home.HomeFlags
import com.norratix.praisethewatermarkcamera.module.mine.vip.VipFragment
import com.luck.picture.lib.entity.LocalMedia
import com.rainy.dialog.BaseDialog
import com.rainy.dialog.buildDialog
import com.ralveza.camera.widget.Preview
import com.ralveza.camera.widget.PreviewListener
import com.ralveza.modulebase.BaseTakePhotoFragment
import com.ralveza.modulebase.TakePhotoHost
import com.ralveza.recordvideo.RecordVideoFragment
import com.ralveza.recordvideo.RecordVideoListener
import com.ralveza.takephoto.TakePhotoCallback
import com.ralveza.takephoto.TakePhotoFragment
import com.ralveza.takephoto.montage.MontageCallback
import com.ralveza.takephoto.montage.MontageNewActivity
import com.ralveza.watermark.VideoExporter
import com.ralveza.watermark.data.AdActionCallback
import com.ralveza.watermark.WatermarkPanelFragment
import com.ralveza.watermark.WatermarkPanelViewModel
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import com.ralveza.watermark.util.WatermarkRenderer
import selection.SelectedWatermarkHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils
import util.ToastUtils

/**
 * Serves as its own preview, photo, recording and montage callback, so the camera fragments and
 * the montage screen report straight back to this activity.
 */
class MainActivity : AhzyMainActivity<MainViewModel, ActivityMainBinding>(),
    PreviewListener, TakePhotoHost, TakePhotoCallback, RecordVideoListener,
    MontageCallback {

    /**
     * Flipped by the fabTorch click and copied into the preview view each time, so the flag and
     * the preview stay in step.
     */
    private var frontCamera = false
    /**
     * Set to true only when the montage tab launches another activity; onResume then clears it to
     * null and selects the photo tab again.
     */
    private var returnToCamera: Boolean? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Null when the intent has no extras at all, and 0 when extras exist without the "vip" key, so
     * only an explicit value of 1 opens the VIP screen in onCreate.
     */
    private val type by lazy { intent.extras?.getInt("vip") }

    /**
     * Both view models get their saved state from the intent extras, or from an empty Bundle when
     * the intent has none.
     */
    private val mainViewModel by viewModel<MainViewModel>(state = { intent.extras ?: Bundle() })
    private val watermarkPanelViewModel: WatermarkPanelViewModel by viewModel(state = { intent.extras ?: Bundle() })
    private lateinit var panelFragment: WatermarkPanelFragment
    private val watermarkId by lazy { intent.getIntExtra("watermark_id", 2) }
    override fun getViewModel() = mainViewModel
    override fun onStartPreview() {
    }

    override fun onStopPreview() {
    }

    /**
     * Binds the layout to this activity and its view model, then seeds the panel's selection from
     * the intent before any watermark list can be shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mainViewModel
        mBinding.page = this
        // When no watermark_id extra is given, this is the default watermark 2.
        watermarkPanelViewModel.selectedWatermarkId.value = watermarkId.toLong()
        // When HomeFlags.enabled is set, the watermark list opens right away with the id held by
        // SelectedWatermarkHolder passed in as its preselection.
        if (HomeFlags.enabled) {
            val sheet = WatermarkListDialogFragment().apply {
                arguments = bundleOf(
                    "selectedWatermarkIdFromHome" to SelectedWatermarkHolder.selectedWatermarkId
                )
            }
            sheet.show(supportFragmentManager, "WatermarkListDialogFragment")
        }
    }

    /**
     * Changes only the tab row's visibility, by cloning the current constraints, editing them and
     * applying them back inside a delayed transition so the change animates. INVISIBLE keeps the
     * row's space in the layout, so the other views don't move.
     */
    private fun setMainContentVisible(visible: Boolean) {
        mBinding.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainConstraint)
            TransitionManager.beginDelayedTransition(tabLayout)
            constraintSet.setVisibility(
                R.id.tabLayout,
                if (visible) ConstraintSet.VISIBLE else ConstraintSet.INVISIBLE
            )
            constraintSet.applyTo(mainConstraint)
        }
    }

    /**
     * Photo files are handled by the same save path that TakePhotoHost calls.
     */
    override fun onFileResult(result: Result<File>) {
        savePhotoResult(result)
    }

    override fun onPreviewAttached(preview: Preview) {
    }

    /**
     * Takes a recorded clip and exports it with the overlay into a new mp4 file; a failed Result
     * only logs the error and shows a toast.
     */
    override fun onFailure(result: Result<File>) {
        result.getOrNull()?.apply {
            lifecycleScope.launch {
                val saveDirectory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    getString(R.string.app_name)
                )
                if (!saveDirectory.exists()) {
                    saveDirectory.mkdirs()
                }
                // Names the output by the current time in milliseconds, the same scheme as saved
                // photos but with an .mp4 extension.
                val saveFile = File(saveDirectory, "${System.currentTimeMillis()}.mp4")
                val previewBitmap = getPreviewBitmap()

                // scale the watermark so that its width matches the recorded video
                val localMedia = LocalMedia.generateLocalMedia(this@MainActivity, this@apply.path)
                // Scale factor that makes the overlay exactly as wide as the recorded clip while
                // keeping its aspect ratio. For example, a 1080-pixel-wide video and a 540×200
                // overlay give a ratio of 2.0 and a 1080×400 overlay.
                // When the clip's metadata can't be read (width 0), the overlay keeps its own width.
                val widthRatio = (localMedia.width.takeIf { it > 0 } ?: previewBitmap.width).toFloat() / previewBitmap.width
                val scaleWidth = previewBitmap.width * widthRatio
                val scaleHeight = previewBitmap.height * widthRatio
                // toInt truncates the scaled size, so a height of 400.6 becomes 400; the true flag
                // smooths the overlay as it is resized.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    previewBitmap,
                    scaleWidth.toInt(), scaleHeight.toInt(), true
                )


                val videoExporter = get<VideoExporter>()
                // The callback receives whether the export worked. Only a successful export is
                // scanned, but the recorded source file is deleted in both cases.
                videoExporter.saveVideo(this@apply.path, scaledBitmap, "${saveFile}") {
                    if (it) {
                        MediaScannerConnection.scanFile(
                            this@MainActivity,
                            arrayOf(saveFile.toString()),
                            null,
                            MediaScanListener(this@MainActivity)
                        )
                    }
                    delete()
                }
            }
        }

        result.exceptionOrNull()?.apply {
            AppLogger.logError(this)
            ToastUtils.show(
                this@MainActivity, "录制失败，请稍后重试"
            )
        }

    }


    /**
     * Renders the watermark onto the captured photo, writes it as a JPEG and makes it visible to
     * the media scanner. Reading files and writing the JPEG run on the IO dispatcher, while the
     * overlay is captured from the panel's views before the switch.
     */
    override fun savePhotoResult(result: Result<File>) {

        result.getOrNull()?.apply {
            lifecycleScope.launch {
                // Whichever camera fragment fills the container is kept for the scan listener;
                // when neither kind is there, the coroutine ends and nothing is saved or deleted.
                val baseTakePhotoFragment: BaseTakePhotoFragment =
                    supportFragmentManager.findFragmentById(R.id.cameraFragment) as? TakePhotoFragment
                        ?: supportFragmentManager.findFragmentById(R.id.cameraFragment) as? RecordVideoFragment
                        ?: return@launch
                val previewBitmap = getPreviewBitmap()
                val savedPath = withContext(Dispatchers.IO) {
                    val saveBitmap =
                        WatermarkRenderer.render(this@MainActivity, this@apply, previewBitmap)
                    val saveDirectory = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        getString(R.string.app_name)
                    )

                    if (!saveDirectory.exists()) {
                        // When the folder can't be created, the tab row is shown again on the UI
                        // thread, because this block runs on the IO dispatcher, and null tells the
                        // code below that no file was made.
                        if (!saveDirectory.mkdirs()) {
                            runOnUiThread { setSaving(false) }
                            return@withContext null
                        }
                    }

                    val saveFile = File(saveDirectory, "${System.currentTimeMillis()}.jpg")

                    // The JPEG is written at quality 100, and the file is named by the current
                    // time in milliseconds. A file that can't be written stops saving like the
                    // folder above.
                    try {
                        FileOutputStream(saveFile).use { fos ->
                            saveBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                fos
                            )
                        }
                    } catch (e: IOException) {
                        runOnUiThread { setSaving(false) }
                        return@withContext null
                    }
                    // The image file is returned and passed to the scanner.
                    saveFile
                }

                // The captured source file is deleted whether or not the watermarked copy was
                // written.
                this@apply.delete()
                // Only a written file is scanned, and the current camera fragment goes to the
                // listener that runs when the scan is done.
                if (savedPath != null) {
                    MediaScannerConnection.scanFile(
                        this@MainActivity,
                        arrayOf(savedPath.toString()),
                        null,
                        PhotoScanCompletedListener(baseTakePhotoFragment)
                    )
                }
            }
        }


        // A failed capture is logged, reported under the "take_photo" key and shown to the user as
        // a toast.
        result.exceptionOrNull()?.apply {
            AppLogger.logError(this)
            CommonWindowHelper.reportError("take_photo", this)
            ToastUtils.show(
                this@MainActivity, "拍照失败，请稍后重试"
            )
        }

    }

    /**
     * The flag is inverted: while saving is true, the tab row is hidden.
     */
    override fun setSaving(saving: Boolean) {
        setMainContentVisible(!saving)
    }

    /**
     * Reads panelFragment, which is lateinit, so a call made before onCreate assigns it throws
     * instead of returning a bitmap.
     */
    override fun getPreviewBitmap(): Bitmap {
        return panelFragment.captureBitmap()
    }

    override fun onCountdownTick(second: Int) {
    }


    /**
     * An open drawer takes the back press first; otherwise the press goes on to the dispatcher,
     * where the preview registers itself in onCreate.
     */
    override fun onBackPressed() {
        if (mBinding.drawer.isOpen) {
            mBinding.drawer.close()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both gallery buttons ask for the storage permission, giving the explanation and the
            // refusal messages, and the trailing block opens the gallery.
            R.id.bottomImageView, R.id.galleryButton -> {
                PermissionRequester.request(
                    this@MainActivity, "android.permission.WRITE_EXTERNAL_STORAGE",
                    "为了实现相册功能，需要需要获取您的存储权限，您如果拒绝该权限，将无法使用此功能",
                    "您拒绝了存储权限，无法使用此功能"
                ) {
                    GalleryActivity.GalleryLauncher.start(this@MainActivity)
                }
            }

            R.id.lookupImage -> {
                // Opens the watermark list with no arguments, unlike the list shown from initView,
                // which gets a preselected id.
                val dialogFragment = WatermarkListDialogFragment()
                dialogFragment.show(supportFragmentManager, "WatermarkListDialogFragment")
            }

            R.id.showMenu -> {

                // When ads are on and the user isn't VIP, a dialog is shown and the method
                // returns, so the panel popup opens only for VIP users or when ads are off.
                if (AdOptionUtil.isAdEnabled() && !CommonWindowHelper.isVip(LifecycleContextUtil.getContext(this))) {
                    // The variable is declared before the dialog exists so that both lambdas can
                    // capture it; they read it only when they run, after it is assigned below.
                    var rewardDialog: BaseDialog? = null
                    val rewardTaskFinish: () -> Unit = {
                        rewardDialog?.dismiss()
                    }
                    val rewardPositiveAction: () -> Unit = {
                        rewardDialog?.dismiss()
                    }
                    val dialog = buildDialog {
                        onTaskFinish = rewardTaskFinish
                        positiveAction = rewardPositiveAction
                    }
                    rewardDialog = dialog
                    dialog.show(this)
                    return
                }
                panelFragment.showPopup(v)
            }

            R.id.fabTorch -> {
                // Each click toggles the camera direction and passes the new value to the preview.
                frontCamera = !frontCamera
                mBinding.preview.frontCamera = frontCamera
            }

        }
    }

    /**
     * Sets up the window, the optional VIP screen, the drawer and the tab listener, then picks the
     * photo tab and makes sure the watermark panel exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.run {
            StatusBarUtils.setFullScreen(this)
        }
        StatusBarUtils.setupStatusBar(this)
        if (type == 1) {

            // When the intent asks for VIP, the VIP screen opens and gets finish, so this activity
            // can be closed from there.
            VipFragment.start(this, block = ::finish)
        }
        // Posted so that the preview receives the back dispatcher only after it has been attached
        // and laid out.
        mBinding.preview.post {
            mBinding.preview.setBackPressedDispatcher(onBackPressedDispatcher)
        }
        mBinding.toolbar.setNavigationOnClickListener {
            mBinding.drawer.open()
        }
        mBinding.preview.addPreviewListener(this)

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab change first asks the ad helper for an interstitial, with no extra
                // options and a no-op action callback, before the camera mode changes.
                TopOnAdHelper.showInterstitial(
                    LifecycleContextUtil.getActivity(this@MainActivity),
                    "YOUR_AD_PLACEMENT_ID",
                    null,
                    InterAdRequestCallback.INSTANCE,
                    InterAdShowCallback.INSTANCE,
                    AdActionCallback {},
                    100
                )
                when (tab.position) {
                    1 -> {
                        val takePhotoFragment =
                            supportFragmentManager.findFragmentByTag("TakePhotoFragment")
                        // The fragment is added only when no fragment with this tag is found.
                        // Switching to the other mode replaces it in the container, so coming back
                        // to this tab creates a new one.
                        if (takePhotoFragment == null) {
                            supportFragmentManager.beginTransaction().replace(
                                R.id.cameraFragment,
                                TakePhotoFragment::class.java,
                                bundleOf("previewId" to R.id.watermarkPreviewOverlay),
                                "TakePhotoFragment"
                            ).commit()
                        }
                    }

                    2 -> {
                        returnToCamera = true
                        // Montage opens as a separate activity, so the flag makes onResume return
                        // to the photo tab when the user comes back.
                        MontageNewActivity.Launcher.launch(this@MainActivity, null)
                    }

                    0 -> {
                        val recordVideoFragment =
                            supportFragmentManager.findFragmentByTag("RecordVideoFragment")
                        if (recordVideoFragment == null) {
                            supportFragmentManager.beginTransaction().replace(
                                R.id.cameraFragment,
                                RecordVideoFragment::class.java,
                                bundleOf("previewId" to R.id.watermarkPreviewOverlay),
                                "RecordVideoFragment"
                            ).commit()
                        }
                    }

                    else -> {
                        // Any other tab position leaves the container empty by removing the
                        // fragment in it, if there is one.
                        supportFragmentManager.findFragmentById(R.id.cameraFragment)
                            ?.let {
                                supportFragmentManager.beginTransaction().remove(it).commit()
                            }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })


        // Selecting the photo tab after the listener is registered lets the listener add the
        // TakePhotoFragment, provided tab 1 is not already selected.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1))

        // After a recreation, the restored panel fragment is reused; only when none is found is a
        // new one added under the panelFragment container.
        panelFragment =
            supportFragmentManager.findFragmentById(R.id.panelFragment) as? WatermarkPanelFragment
                ?: WatermarkPanelFragment().also {
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.panelFragment,
                            it,
                            "WatermarkPanelFragment"
                        )
                        .commit()
                }
    }

    override fun onResume() {
        super.onResume()
        // Runs only once after a montage launch, because the flag is cleared before the photo tab
        // is selected again.
        if (returnToCamera == true) {
            returnToCamera = null
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(1))
        }
    }
    override fun onStartCapture(v: View) {

    }

    /**
     * A recording start hides the tab row and disables the whole panel, and a finalize event
     * undoes both; other recording events change nothing.
     */
    override fun onRecordEvent(videoRecordEvent: VideoRecordEvent) {
        if (videoRecordEvent is VideoRecordEvent.Start) {
            setMainContentVisible(false)
            setChildrenEnabled(panelFragment.view as? ViewGroup, false)

        } else if (videoRecordEvent is VideoRecordEvent.Finalize) {
            setMainContentVisible(true)
            setChildrenEnabled(panelFragment.view as? ViewGroup, true)
        }
    }

    /**
     * Walks the view tree depth first and sets the flag on each group and each leaf it reaches, so
     * a button nested two layouts deep is disabled along with its parents. A null group does
     * nothing.
     */
    private fun setChildrenEnabled(viewGroup: ViewGroup?, enabled: Boolean) {
        viewGroup?.isEnabled = enabled
        viewGroup?.also {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is ViewGroup) {
                    setChildrenEnabled(child, enabled)
                } else {
                    child.isEnabled = enabled
                }
            }
        }
    }

    companion object Launcher {
        // 相机模式（底部 tab 的拍照按钮以普通模式打开本页）
        const val CAMERA_MODE = "camera_mode"
        const val CAMERA_NORMAL_MODE = 0

        /**
         * Starts this screen from a fragment with the chosen watermark id as the "watermark_id"
         * extra, which watermarkId reads when the screen opens.
         */
        fun start(fragment: Fragment, watermarkId: Int) {
            val starter = IntentStarter(fragment)
            starter.putExtra("watermark_id", watermarkId)
            starter.startActivity(MainActivity::class.java, null)
        }
    }
}
