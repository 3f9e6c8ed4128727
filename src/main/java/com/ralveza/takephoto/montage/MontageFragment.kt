package com.ralveza.takephoto.montage

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.norratix.praisethewatermarkcamera.R
import com.welsalia.modulecommon.util.LifecycleContextUtil
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The montage of the camera screen's older flow: the selected pictures, each with the watermark
 * rendered on it, saved as one collage behind the reward gate. Nothing opens it as a screen.
 */
class MontageFragment : Fragment() {
    val viewModel: MontageViewModel by viewModels()
    val montageViewModel: MontageViewModel by viewModels()

    /** The reward dialog's countdown (started as [rewardEditTimer], cancelled by the dialog's buttons). */
    var countDownTimer: CountDownTimer? = null
    var rewardEditTimer: CountDownTimer?
        get() = countDownTimer
        set(value) {
            countDownTimer = value
        }

    /** Set once the reward video was watched; [rewardUnlocked] then opens saving. */
    var dismissed = false
    var rewardUnlocked = false

    val loadedCount = AtomicInteger()
    var loadLatch = CountDownLatch(1)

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
