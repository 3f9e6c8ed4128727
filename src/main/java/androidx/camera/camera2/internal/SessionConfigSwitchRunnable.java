/*
 * Runnable that forwards a target and a value to one of two static calls chosen by mode.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.SessionConfig;

public final class SessionConfigSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Mode 0 casts b to SessionConfig.ErrorListener and c to SessionConfig. Other modes cast b to
     * SynchronizedCaptureSessionBaseImpl and c to SynchronizedCaptureSession, so the pair must
     * match the mode.
     */
    public final Object b;
    public final Object c;

    public SessionConfigSwitchRunnable(int mode, Object target, Object value) {
        this.a = mode;
        this.b = target;
        this.c = value;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object value = this.c;
        Object target = this.b;
        switch (mode) {
            case 0:
                Camera2CameraImpl.n((SessionConfig.ErrorListener) target, (SessionConfig) value);
                return;
            default:
                SynchronizedCaptureSessionBaseImpl.a((SynchronizedCaptureSessionBaseImpl) target, (SynchronizedCaptureSession) value);
                return;
        }
    }
}
