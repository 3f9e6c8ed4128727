/*
 * Runnable holding a target and a completer. Depending on mode, run passes both to
 * Camera2CameraImpl.d or to FocusMeteringControl.f.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * A Camera2CameraImpl for mode 0 and a FocusMeteringControl for any other mode; the completer
     * in b goes unchanged to either call.
     */
    public final Object c;
    public final CallbackToFutureAdapter.Completer b;

    public CompleterSwitchRunnable(Object target, CallbackToFutureAdapter.Completer completer, int mode) {
        this.a = mode;
        this.c = target;
        this.b = completer;
    }

    @Override
    public final void run() {
        int mode = this.a;
        CallbackToFutureAdapter.Completer completer = this.b;
        Object target = this.c;
        switch (mode) {
            case 0:
                Camera2CameraImpl.d((Camera2CameraImpl) target, completer);
                return;
            default:
                FocusMeteringControl.f((FocusMeteringControl) target, completer);
                return;
        }
    }
}
