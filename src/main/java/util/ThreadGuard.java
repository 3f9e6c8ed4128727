package util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

/** Warns when an ad is created off the main thread, where the ad SDK expects it. */
public final class ThreadGuard {
    public static void checkThread(Context context, String caller) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("ThreadGuard", caller + " is called off the main thread");
        }
    }
}
