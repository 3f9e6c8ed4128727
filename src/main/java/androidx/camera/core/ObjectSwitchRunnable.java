/*
 * Holds a deferred call as a Runnable. The constructor stores a target and a selector, and run()
 * later casts the target and passes it to one of two static calls.
 */
package androidx.camera.core;

import androidx.compose.ui.text.input.TextInputServiceAndroid;

public final class ObjectSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    public final Object target;

    public ObjectSwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VideoCapture.d((VideoCapture) this.target);
                return;
            // Every type other than 0 lands here, so the target must then be a
            // TextInputServiceAndroid or the cast throws.
            default:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
        }
    }
}
