/*
 * Holds a Surface and a SurfaceTexture and passes both to Camera2CameraImpl.o when run, so that
 * call can be posted to an executor instead of made directly.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureRunnable implements Runnable {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceTextureRunnable(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.o(this.surface, this.surfaceTexture);
    }
}
