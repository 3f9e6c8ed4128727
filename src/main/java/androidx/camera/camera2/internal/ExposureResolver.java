/*
 * Resolver that, once a CallbackToFutureAdapter supplies a completer, hands the stored int and
 * ExposureControl to ExposureControl.a and returns that call's result to the adapter.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureResolver implements CallbackToFutureAdapter.Resolver {
    public final ExposureControl exposureControl;
    public final int value;

    public ExposureResolver(ExposureControl exposureControl, int i) {
        this.exposureControl = exposureControl;
        this.value = i;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExposureControl.a(this.value, this.exposureControl, completer);
    }
}
