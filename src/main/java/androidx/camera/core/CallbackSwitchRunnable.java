/*
 * Holds a deferred call as a Runnable. The constructor stores a target and a selector, and run()
 * later casts the target and hands it to one of two static calls.
 */
package androidx.camera.core;

import androidx.compose.material.ripple.RippleHostView;

public final class CallbackSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    public final Object target;

    public CallbackSwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ImageCapture.j((ImageCapture.OnImageCapturedCallback) this.target);
                return;
            // Every type other than 0 lands here, so the target must then be a RippleHostView or
            // the cast throws.
            default:
                RippleHostView.a((RippleHostView) this.target);
                return;
        }
    }
}
