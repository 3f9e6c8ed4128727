// Stand-in for the Douyin live plugin's init, which the real facade reaches by reflection inside the
// plugin apk. The plugin can't be had: the stand-in starts no live service and reports the init finished.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

public final class LiveReflectFacade {
    public static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder,
                                        boolean runInLiveProcess, ILiveInitCallback callback) {
        callback.onLiveInitFinish();
    }
}
