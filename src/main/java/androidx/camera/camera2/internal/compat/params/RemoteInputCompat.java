/*
 * Passes a results source onto an intent through the platform RemoteInput, taking the source first
 * and the intent second, the reverse of the platform call's order.
 */
package androidx.camera.camera2.internal.compat.params;

import android.app.RemoteInput;
import android.content.Intent;

public final class RemoteInputCompat {
    public static void setResultsSource(int inputSource, Intent intent) {
        RemoteInput.setResultsSource(intent, inputSource);
    }
}
