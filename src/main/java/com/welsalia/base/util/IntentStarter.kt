/*
 * Collects extras for a new page and starts it from an Activity, a Fragment or a Context owner.
 * The putExtra calls fill a private Bundle; each start call builds an Intent and passes it to the
 * private start, which merges the extras and then bundle. From there it either launches for a
 * result through the owning activity's registry or calls startActivity. Extras, bundle and the
 * callback stay on the instance, so set them before the start call.
 */
package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts a page: an activity, or a fragment hosted by [FragmentAttachActivity], with the extras put here.
 * [owner] is an Activity, a Fragment or a Context. With a [resultCallback], the page is started for its result
 * (through the activity's ActivityResultRegistry) and the result goes to the callback.
 */
open class IntentStarter(private val owner: Any) {

    /**
     * Merged after the putExtra values, so any key in both takes this bundle's value.
     */
    var bundle: Bundle? = null

    /**
     * Used only when the resolved context is a ComponentActivity; from any other context the page
     * starts normally and the callback is never called.
     */
    var resultCallback: ActivityResultCallback<ActivityResult>? = null

    private val extras = Bundle()

    val context: Context
        get() = when (owner) {
            is Fragment -> owner.requireActivity()
            is Context -> owner
            else -> error("cannot start a page from $owner")
        }

    fun putExtra(key: String, value: Any?): IntentStarter {
        // bundleOf picks the typed put for the value's class, stores null as null and throws
        // IllegalArgumentException for a type a Bundle cannot hold.
        extras.putAll(bundleOf(key to value))
        return this
    }

    /** Alternating keys and values. */
    fun putExtras(vararg keyValues: Any?): IntentStarter {
        // An odd count throws ArrayIndexOutOfBoundsException at the last key, and a non-String key
        // throws ClassCastException.
        for (i in keyValues.indices step 2) putExtra(keyValues[i] as String, keyValues[i + 1])
        return this
    }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) {
        start(Intent(context, cls), options)
    }

    fun startFragment(fragmentClassName: String, host: Class<out Activity>, options: Bundle?) {
        start(Intent(context, host).putExtra(FragmentAttachActivity.FRAGMENT_NAME, fragmentClassName), options)
    }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        startFragment(fragmentClass.name, FragmentAttachActivity::class.java, null)
    }

    private fun start(intent: Intent, options: Bundle?) {
        intent.putExtras(extras)
        bundle?.let { intent.putExtras(it) }
        val context = context
        val callback = resultCallback
        // Registering on the registry directly, rather than through registerForActivityResult,
        // works after onCreate; the counter gives each call its own key.
        if (callback != null && context is ComponentActivity) {
            // lateinit lets the callback unregister its own launcher, so each registration is
            // released after its one result.
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = context.activityResultRegistry.register(
                "IntentStarter#" + next.getAndIncrement(), ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                launcher.unregister()
                callback.onActivityResult(result)
            }
            // options are not passed on this path.
            return launcher.launch(intent)
        }
        // A non-Activity context cannot start an activity in the current task, so a new task is
        // requested.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }

    private companion object {
        val next = AtomicInteger()
    }
}
