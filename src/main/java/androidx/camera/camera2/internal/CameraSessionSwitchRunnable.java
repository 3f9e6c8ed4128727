/*
 * Runnable that passes its stored target to one of two static calls, chosen by mode when run
 * executes.
 */
package androidx.camera.camera2.internal;

public final class CameraSessionSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Must be a Camera2CameraImpl for mode 0 and a SynchronizedCaptureSessionBaseImpl for any
     * other mode, else run throws ClassCastException.
     */
    public final Object b;

    public CameraSessionSwitchRunnable(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                Camera2CameraImpl.e((Camera2CameraImpl) target);
                return;
            default:
                SynchronizedCaptureSessionBaseImpl.e((SynchronizedCaptureSessionBaseImpl) target);
                return;
        }
    }
}
