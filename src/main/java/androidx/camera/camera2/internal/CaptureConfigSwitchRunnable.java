/*
 * Runnable carrying a target and a value; run picks one of two static calls by mode and casts both
 * fields to that call's parameter types only at that point.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;

public final class CaptureConfigSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Mode 0 expects a ProcessingCaptureSession$2 here and a CaptureConfig in c. Any other mode
     * expects a Camera2CameraControlImpl here and a CameraCaptureCallback in c.
     */
    public final Object b;
    public final Object c;

    public CaptureConfigSwitchRunnable(int mode, Object target, Object value) {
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
                ProcessingCaptureSession$2.a((ProcessingCaptureSession$2) target, (CaptureConfig) value);
                return;
            default:
                Camera2CameraControlImpl.b((Camera2CameraControlImpl) target, (CameraCaptureCallback) value);
                return;
        }
    }
}
