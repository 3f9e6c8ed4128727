package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.module.home.HomeClickDispatcher
import com.welsalia.modulecommon.util.LifecycleContextUtil
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtils

/**
 * The montage of the camera screen's older flow: the selected pictures, each with the watermark
 * rendered on it, saved as one collage behind the reward gate. Nothing opens it as a screen.
 */
class MontageFragment : Fragment() {
    val montageViewModel: MontageViewModel by viewModels()

    /** The reward dialog's countdown (started by the dialog, cancelled by its buttons). */
    var countDownTimer: CountDownTimer? = null

    /** Set once the reward video was watched; [rewardUnlocked] then opens saving. */
    var dismissed = false
    var rewardUnlocked = false

    val loadedCount = AtomicInteger()
    var loadLatch = CountDownLatch(1)

    /**
     * Renders the camera's watermark ([MontageCallback.getPreviewBitmap]) on each selected picture, then
     * saves them as one collage in the chosen layout, the host showing its saving state meanwhile.
     */
    fun saveImage() {
        val host = requireActivity() as MontageCallback
        val watermark = host.getPreviewBitmap() ?: return
        val files = montageViewModel.selectedItems.map { File(it.realPath ?: it.path) }
        host.setSaving(true)
        lifecycleScope.launch {
            try {
                montageViewModel.bitmaps.clear()
                files.forEach { _ -> montageViewModel.bitmaps.add(null) }
                loadedCount.set(0)
                loadLatch = CountDownLatch(1)
                montageViewModel.totalCount.value = files.size
                files.mapIndexed { index, file ->
                    launch { WatermarkLoadJob(this@MontageFragment, index to file, watermark).run() }
                }.joinAll()
                // the latch opens once every picture is rendered
                if (loadLatch.count == 0L) {
                    saveMontage(
                        this@MontageFragment, montageViewModel.selectedType.value!!.columnCount,
                        montageViewModel.bitmaps.filterNotNull(), montageViewModel.selectedTableHead.value?.imageRes ?: 0
                    )
                    ToastUtils.show(this@MontageFragment, "已保存到本地")
                } else {
                    ToastUtils.show(this@MontageFragment, "保存失败，请稍后重试")
                }
            } finally {
                host.setSaving(false)
            }
        }
    }

    /** The montage's click: saves the collage, behind the reward gate until [rewardUnlocked]. */
    fun clickListener(): View.OnClickListener = HomeClickDispatcher(this, 2)

    /** Back from the reward video ([dismissed]): saving is unlocked and runs. */
    override fun onResume() {
        super.onResume()
        if (dismissed) {
            dismissed = false
            rewardUnlocked = true
            saveImage()
        }
    }

    /** What the VIP page runs when it closes. */
    class VipPageCallback : () -> Unit {
        override fun invoke() {}

        companion object {
            @JvmField
            val INSTANCE = VipPageCallback()
        }
    }

    companion object {
        /**
         * Draws the [tableHeadRes] head and [bitmaps] in [column] columns on white and writes it as
         * one JPEG into the app's picture folder (DCIM/<app_name>); returns the file.
         */
        suspend fun saveMontage(owner: LifecycleOwner, column: Int, bitmaps: List<Bitmap>, tableHeadRes: Int): File? {
            val context = LifecycleContextUtil.getContext(owner)
            val pathFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getString(R.string.app_name)
            )
            val file = Ref.ObjectRef<File?>()
            withContext(Dispatchers.IO) {
                SaveThumbnailLambda(owner, column, bitmaps, pathFile, file, tableHeadRes).save()
            }
            return file.element
        }
    }
}
