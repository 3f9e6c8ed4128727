/*
 * Carries a camera and a camera id into a CallbackToFutureAdapter resolver, handing both with the
 * completer to Camera2CameraImpl.b and returning that call's result to the adapter.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraIdResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl camera;
    public final String cameraId;

    public CameraIdResolver(Camera2CameraImpl camera, String cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.b(this.camera, completer, this.cameraId);
    }
}
