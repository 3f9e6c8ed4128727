/*
 * An adapter that implements six callback interfaces over one target and casts it to whatever each
 * method needs. Four methods forward to static helpers on DeferrableSurface, Recorder, Rgb and
 * InputConnectionCompat. The analytics properties method reads a string reference, and the refresh
 * listener resets and reloads a list screen's view model. A mismatched target fails only when its
 * method runs.
 */
package androidx.camera.core.impl

import android.os.Bundle
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.Recorder
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class WrapperListener(
    val target: Any
) : CallbackToFutureAdapter.Resolver<Any?>,
    SensorsDataDynamicSuperProperties,
    SurfaceRequest.TransformationInfoListener,
    DoubleFunction,
    InputConnectionCompat.OnCommitContentListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return DeferrableSurface.b(target as DeferrableSurface, completer)
    }

    override fun getDynamicSuperProperties(): JSONObject {
        return (target as Ref.ObjectRef<String?>).run {
            JSONObject().apply{
                // oaid is added only when the referenced string is non-null, non-empty and not the
                // literal unknown, so a missing value leaves the key out instead of sending it
                // empty.
                if (
                    !this@run.element.isNullOrEmpty()
                    && this@run.element != "unknown"
                ) {
                    put("oaid", this@run.element)
                }
                // A new random UUID is created on every call, so each fetch of these properties
                // carries a different idempotent_id.
                put("idempotent_id", UUID.randomUUID().toString())
            }
        }

    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        return Recorder.h(target as Recorder, info)
    }

    override fun invoke(d: Double): Double {
        return Rgb.j(target as Function1<Double, Double>, d)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a((target as View), inputContentInfo, flags, opts)
    }

    override fun onRefresh() {
        (target as BaseListActivity<*, BaseListViewModel<*, *>>).run{
            if (mViewModel.isRefreshEnabled()) {
                // pageIndex and itemCount are both set to zero before loadData receives REFRESH,
                // so the load sees reset paging state.
                LoadType.REFRESH
                    .also { mViewModel.pageIndex = 0 }
                    .also { mViewModel.itemCount = 0 }
                    .also { mViewModel.loadData(it) }
            } else {
                // With refresh disabled, the spinner is stopped straight away; the ?. call does
                // nothing when the activity has no swipeRefreshLayout.
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }
}
