/*
 * A Runnable that picks one of three actions by index and casts target and argument to the types
 * that action needs. Indexes 0 and 1 forward to static helpers, and any other index updates a
 * ForegroundTracker.
 */
package androidx.camera.core

import android.app.Activity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.welsalia.base.arch.ForegroundTracker
import com.welsalia.common.AppStateManager

class ActionRunnable(val index: Int, val target: Any, val argument: Any) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                SurfaceRequest.c(
                    target as SurfaceRequest.TransformationInfoListener,
                    argument as SurfaceRequest.TransformationInfo
                )
            }
            1 -> {
                FragmentStrictMode.b(target as String, argument as Violation)
            }
            else -> {
                (target as ForegroundTracker).run {
                    val activity = argument as Activity
                    // Only a tracker that is both initialized and foreground flips to background
                    // and stamps lastBackgroundTime with wall-clock millis; every other state
                    // hands the activity to handleActivity.
                    if (this.foreground && this.initialized) {
                        this.foreground = false
                        (this as AppStateManager.StateTracker).outer.lastBackgroundTime =
                            System.currentTimeMillis()
                    } else {
                        handleActivity(activity)
                    }
                }
            }
        }
    }
}
