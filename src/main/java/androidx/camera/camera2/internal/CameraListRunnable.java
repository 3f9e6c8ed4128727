package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the given list itself, so changes made to it before run() are seen.
 */
public final class CameraListRunnable implements Runnable {
    public final Camera2CameraImpl a;
    public final List b;

    public CameraListRunnable(Camera2CameraImpl camera2CameraImpl, ArrayList arrayList) {
        this.a = camera2CameraImpl;
        this.b = arrayList;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.q(this.a, this.b);
    }
}
