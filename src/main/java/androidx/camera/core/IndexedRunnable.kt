/*
 * A Runnable that chooses one of five actions by index and casts target to the type that action
 * expects. It closes an image reader proxy, forwards to static helpers on EncoderImpl,
 * AndroidComposeView or ProfileInstallerInitializer, or, for any index other than 0 to 3 including
 * negatives, resizes MainActivity's camera preview. Only the last branch holds real logic.
 */
package androidx.camera.core

import android.content.Context
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.ProfileInstallerInitializer
import com.norratix.praisethewatermarkcamera.R
import com.norratix.praisethewatermarkcamera.module.main.MainActivity

class IndexedRunnable(val target: Any, val index: Int) : Runnable {

    override fun run() {
        when (this.index) {
            0 -> {
                (target as SafeCloseImageReaderProxy).safeClose()
            }
            1 -> {
                EncoderImpl.a(target as EncoderImpl)
            }
            2 -> {
                AndroidComposeView.b(target as AndroidComposeView)
            }
            3 -> {
                ProfileInstallerInitializer.c(target as Context)
            }
            else -> {
                (target as MainActivity)
                    .run {
                        val preview = mViewBinding.preview
                        val layoutParams = preview.layoutParams as ConstraintLayout.LayoutParams
                        // This is the height a portrait 16:9 preview needs at its current width,
                        // and integer division truncates it: width 1080 gives 1920, and width 1001
                        // gives 1779.
                        val previewHeight = mViewBinding.preview.width * 16 / 9
                        // The bars' heights are added because all three views have to share the
                        // main constraint layout's height.
                        val totalHeight = previewHeight + mViewBinding.toolbar.height +
                            mViewBinding.tabLayout.height
                        // Constrain the preview's bottom only when a 16:9 preview plus the bars does not fit
                        layoutParams.bottomToTop = if (totalHeight <= mViewBinding.mainConstraint.height) {
                            ConstraintLayout.LayoutParams.UNSET
                        } else {
                            R.id.main_constraintLayout
                        }
                        // Assigning the params back makes the view take the changed constraint;
                        // changing the fields alone would not re-lay it out.
                        preview.layoutParams = layoutParams
                    }
            }
        }
    }
}
