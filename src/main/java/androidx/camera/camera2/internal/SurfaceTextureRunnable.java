package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Holds a surface and its texture until run() passes both on together.
 */
public final class SurfaceTextureRunnable implements Runnable {
    public final Surface a;
    public final SurfaceTexture b;

    public SurfaceTextureRunnable(Surface surface, SurfaceTexture surfaceTexture) {
        this.a = surface;
        this.b = surfaceTexture;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.o(this.a, this.b);
    }
}
