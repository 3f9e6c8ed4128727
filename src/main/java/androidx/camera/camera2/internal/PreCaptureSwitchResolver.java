/*
 * Resolver that defers one of two completer calls until attachCompleter runs, then returns that
 * call's result to the adapter.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PreCaptureSwitchResolver implements CallbackToFutureAdapter.Resolver {
    // Selects which call attachCompleter() makes.
    public final int a;
    /**
     * A Camera2CameraImpl for mode 0 and a Camera2CapturePipeline.AePreCaptureTask for any other
     * mode; anything else makes attachCompleter throw ClassCastException.
     */
    public final Object b;

    public PreCaptureSwitchResolver(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                return Camera2CameraImpl.h((Camera2CameraImpl) target, completer);
            default:
                return Camera2CapturePipeline.AePreCaptureTask.a((Camera2CapturePipeline.AePreCaptureTask) target, completer);
        }
    }
}
