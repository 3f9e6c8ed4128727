package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live plugin's init state: the listeners waiting for the init to finish, and whether the
 * plugin stops its app log when the app goes to the background.
 */
public final class LivePluginHelper {
    private static final List<ILiveInitCallback> initListeners = new CopyOnWriteArrayList<>();
    static volatile boolean stopAppLogOnEnterBackground;

    public static void addInitListener(ILiveInitCallback listener) {
        if (listener != null) {
            initListeners.add(listener);
        }
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    /** The callback handed to the plugin's init; it tells every listener added so far. */
    public enum LiveInitCallback implements ILiveInitCallback {
        INSTANCE;

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback listener : initListeners) {
                listener.onLiveInitFinish();
            }
        }
    }
}
