/*
 * Runnable carrying a target and a value for one of two static calls, picked by mode when run
 * executes. The fields are cast only then, so a mismatch fails at run time rather than at
 * construction.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageReaderSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Mode 0 needs a Camera2CameraControlImpl here and a Completer in c. Other modes need a
     * MetadataImageReader here and an OnImageAvailableListener in c.
     */
    public final Object b;
    public final Object c;

    public ImageReaderSwitchRunnable(int mode, Object target, Object value) {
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
                Camera2CameraControlImpl.a((Camera2CameraControlImpl) target, (CallbackToFutureAdapter.Completer) value);
                return;
            default:
                MetadataImageReader.b((MetadataImageReader) target, (ImageReaderProxy.OnImageAvailableListener) value);
                return;
        }
    }
}
