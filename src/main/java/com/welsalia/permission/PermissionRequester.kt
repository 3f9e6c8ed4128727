package com.welsalia.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.welsalia.modulecommon.util.LifecycleContextUtil
import util.ToastUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs onGranted once the permissions are granted: at once when they are, else after asking the user
 * (the [rationale] first when the system advises it). A denial shows [deniedMsg] and runs onDenied.
 */
object PermissionRequester {

    private val next = AtomicInteger()

    /** [owner]: an Activity or a Fragment. */
    fun request(owner: Any, permission: String, rationale: String, deniedMsg: String, onGranted: () -> Unit) =
        request(LifecycleContextUtil.getActivity(owner), listOf(permission), rationale, deniedMsg, {}, onGranted)

    fun request(
        activity: FragmentActivity, permissions: List<String>, rationale: String, deniedMsg: String,
        onDenied: () -> Unit, onGranted: () -> Unit,
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            return onGranted()
        }
        if (permissions.any { activity.shouldShowRequestPermissionRationale(it) }) ToastUtils.show(activity, rationale)
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "PermissionRequester#" + next.getAndIncrement(), ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher.unregister()
            if (permissions.all { result[it] == true }) {
                onGranted()
            } else {
                ToastUtils.show(activity, deniedMsg)
                onDenied()
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
