/*
 * One class implements five callback interfaces, and each method casts the shared target to its
 * own type. It reloads a BaseListActivity's view model, routes future completers to CameraX or
 * LiveDataObservable, maps doubles through Rgb, takes tab titles from WatermarkListDialogFragment,
 * and passes fragment results to a two-argument function. Only attachCompleter reads index.
 */
package androidx.camera.core

import android.os.Bundle
import androidx.camera.core.impl.LiveDataObservable
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import com.welsalia.base.arch.list.BaseListActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralveza.watermark.module.watermark.WatermarkListDialogFragment
import kotlin.jvm.functions.Function2
import callback.Reloadable

class ReloadListener(
    val target: Any,
    val index: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    DoubleFunction,
    FragmentResultListener,
    Reloadable,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun reload() {
        (target as BaseListActivity<*, *>).mViewModel.reload()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Index 0 selects CameraX, and every other value, negatives included, selects
        // LiveDataObservable.
        return when (index) {
            0 -> {
                CameraX.a(target as CameraX, completer)
            }
            else -> {
                LiveDataObservable.d(target as LiveDataObservable<Any?>, completer)
            }
        }
    }

    override fun invoke(d1: Double): Double {
        return Rgb.e(target as Rgb, d1)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // The title is the first element of the pair at position i, and an i outside tabs throws.
        tab.text = (
            target as
                WatermarkListDialogFragment
            ).tabs.get(i).first
    }

    override fun onFragmentResult(s: String, bundle: Bundle) {
        // The target must be a function taking the result key and bundle; a different type throws
        // ClassCastException here.
        return FragmentKt.a(target as Function2<String, Bundle, Unit>, s, bundle)
    }
}
