/*
 * Runnable that passes one target to SynchronizedCaptureSessionImpl.f for mode 0, or to
 * Camera2CameraControlImpl.e for any other mode.
 */
package androidx.camera.camera2.internal;

public final class SessionControlSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Its type must match the cast that the mode selects in run, or run throws ClassCastException.
     */
    public final Object b;

    public SessionControlSwitchRunnable(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                SynchronizedCaptureSessionImpl.f((SynchronizedCaptureSessionImpl) target);
                return;
            default:
                Camera2CameraControlImpl.e((Camera2CameraControlImpl) target);
                return;
        }
    }
}
