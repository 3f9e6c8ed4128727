/*
 * Runnable that, depending on mode, sends a target, a completer and a value either to
 * Camera2CameraImpl.g with a String or to ZoomControl.d with a ZoomState. The two calls take the
 * completer and the value in different argument orders.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ZoomSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * A Camera2CameraImpl for mode 0 and a ZoomControl otherwise. d must then be a String or a
     * ZoomState to match.
     */
    public final Object c;
    public final CallbackToFutureAdapter.Completer b;
    public final Object d;

    public ZoomSwitchRunnable(Object target, CallbackToFutureAdapter.Completer completer, Object value, int mode) {
        this.a = mode;
        this.c = target;
        this.b = completer;
        this.d = value;
    }

    @Override
    public final void run() {
        int mode = this.a;
        CallbackToFutureAdapter.Completer completer = this.b;
        Object value = this.d;
        Object target = this.c;
        switch (mode) {
            case 0:
                Camera2CameraImpl.g((Camera2CameraImpl) target, completer, (String) value);
                return;
            default:
                ZoomControl.d((ZoomControl) target, (ZoomState) value, completer);
                return;
        }
    }
}
