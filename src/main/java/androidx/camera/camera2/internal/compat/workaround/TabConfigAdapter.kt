/*
 * One object serves three callback interfaces by casting its single target to whatever each
 * callback needs: WaitForRepeatingRequestStart for the future resolver, TransferParameters for the
 * double function, and MiniWatermarkListDialogFragment for tab titles. A target of the wrong type
 * only fails, with ClassCastException, when that particular method is called.
 */
package androidx.camera.camera2.internal.compat.workaround

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralveza.watermark.module.miniwatermark.MiniWatermarkListDialogFragment

class TabConfigAdapter(val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    DoubleFunction,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
    }

    override fun invoke(d: Double): Double {
        return Rgb.d(target as TransferParameters, d)
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        i: Int
    ) {
        // The tab title is the first element of the pair at position i, and an i outside the tabs
        // list throws.
        tab.text = (target as MiniWatermarkListDialogFragment).tabs[i].first
    }
}
