/*
 * Defers live plugin startup into a Runnable that registers the caller's callback, optionally adds
 * a background app-log flag to the host builder, then starts the plugin through the reflective
 * facade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginInitTask implements Runnable {
    final Application context;
    final String appId;
    final ILiveHostContextParam.Builder builder;
    final ILiveInitCallback liveInitCallback;
    final boolean runInLiveProcess;

    public LivePluginInitTask(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder,
                             Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The caller's callback is registered before initialization starts, because the facade
        // receives only the shared INSTANCE callback.
        LivePluginHelper.addInitListener(liveInitCallback);
        boolean stopAppLogOnEnterBackground = LivePluginHelper.getStopAppLogOnEnterBackground();
        // Only when the helper flag is true does the builder get stop_applog_on_background set to
        // "1"; otherwise it passes on unchanged.
        if (stopAppLogOnEnterBackground) {
            HashMap hashMap = MapHelper.hashMapOf("stop_applog_on_background", "1");
            builder.addHostInitExtra(hashMap);
        }
        LiveReflectFacade.initLiveInPlugin(this.context, this.appId, this.builder, this.runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
