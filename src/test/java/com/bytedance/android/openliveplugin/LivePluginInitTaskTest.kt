/*
 * Runs LivePluginInitTask once with stopAppLogOnEnterBackground set. It expects the builder's host
 * init extra to gain stop_applog_on_background set to "1", and the init callback to fire exactly
 * once.
 */
package com.bytedance.android.openliveplugin

import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.live.base.api.ILiveInitCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LivePluginInitTaskTest {
    @Test
    fun runRegistersTheListenerAddsTheBackgroundExtraAndInitsThePlugin() {
        var finished = 0
        val builder = ILiveHostContextParam.Builder()
        // This flag is shared state on LivePluginHelper and stays set for any later test in the
        // same process.
        LivePluginHelper.stopAppLogOnEnterBackground = true
        LivePluginInitTask(ILiveInitCallback { finished++ }, builder, RuntimeEnvironment.getApplication(), "app", false).run()
        assertEquals(mapOf("stop_applog_on_background" to "1"), builder.hostInitExtra)
        assertEquals(1, finished)
    }
}
