package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer, camera and id on. The returned object becomes the future's
 * tag.
 */
public final class CameraIdResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl a;
    public final String b;

    public CameraIdResolver(Camera2CameraImpl camera, String cameraId) {
        this.a = camera;
        this.b = cameraId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.b(this.a, completer, this.b);
    }
}
