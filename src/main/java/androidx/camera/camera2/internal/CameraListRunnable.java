/*
 * Holds a camera and a list by reference, so the caller's later changes to the list are seen when
 * run passes both to Camera2CameraImpl.q.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;

public final class CameraListRunnable implements Runnable {
    public final Camera2CameraImpl camera;
    public final List list;

    public CameraListRunnable(Camera2CameraImpl camera2CameraImpl, ArrayList arrayList) {
        this.camera = camera2CameraImpl;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.q(this.camera, this.list);
    }
}
