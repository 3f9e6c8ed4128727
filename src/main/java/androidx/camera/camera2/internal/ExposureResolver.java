package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver binding an exposure control and an int for the completer call.
 */
public final class ExposureResolver implements CallbackToFutureAdapter.Resolver {
    public final ExposureControl a;
    public final int b;

    public ExposureResolver(ExposureControl exposureControl, int i) {
        this.a = exposureControl;
        this.b = i;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ExposureControl exposureControl = this.a;
        // The int goes first in this call, ahead of the control.
        return ExposureControl.a(this.b, exposureControl, completer);
    }
}
