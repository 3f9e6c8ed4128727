/*
 * Defers provider initialisation: it stores a provider and a CameraX instance, and supplies them
 * with the completer when the future adapter calls attachCompleter.
 */
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraProviderResolver implements CallbackToFutureAdapter.Resolver {
    public final ProcessCameraProvider provider;
    public final CameraX cameraX;

    public CameraProviderResolver(ProcessCameraProvider processCameraProvider, CameraX cameraX) {
        this.provider = processCameraProvider;
        this.cameraX = cameraX;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer goes between provider and cameraX, the order ProcessCameraProvider.c
        // takes.
        return ProcessCameraProvider.c(provider, completer, cameraX);
    }
}
