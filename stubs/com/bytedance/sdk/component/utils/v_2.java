// Stand-in for the CSJ (Pangle) SDK's logger, obfuscated as com.bytedance.sdk.component.utils.v_2.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class v_2 {
    public static void b(Throwable throwable) {
        Log.w("v_2", throwable);
    }
}
