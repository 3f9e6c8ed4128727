/*
 * Runnable that forwards a target and a value to one of two static calls chosen by mode. Both
 * fields are cast only when run executes, so a mismatch fails then and not at construction.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.List;

public final class CaptureFailureSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * For mode 0, b is a CameraCaptureCallback and c a CameraCaptureFailure. For any other mode, b
     * is a Camera2CameraImpl and c a List.
     */
    public final Object b;
    public final Object c;

    public CaptureFailureSwitchRunnable(int mode, Object target, Object value) {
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
                Camera2CameraControlImpl.CameraCaptureCallbackSet.c((CameraCaptureCallback) target, (CameraCaptureFailure) value);
                return;
            default:
                Camera2CameraImpl.l((Camera2CameraImpl) target, (List) value);
                return;
        }
    }
}
