/*
 * One target object serves two callbacks: attachCompleter casts it to TorchTask, and run casts it
 * to SynchronizedCaptureSessionImpl. A given instance only works for the role whose type it
 * matches.
 */
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TorchSessionAdapter implements CallbackToFutureAdapter.Resolver, ForceCloseCaptureSession.OnConfigured {
    /**
     * Stored untyped and cast by each method on call, so a wrong type shows up there as a
     * ClassCastException.
     */
    public final Object target;

    public TorchSessionAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.TorchTask.b((Camera2CapturePipeline.TorchTask) this.target, completer);
    }

    @Override
    public final void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        SynchronizedCaptureSessionImpl.h((SynchronizedCaptureSessionImpl) this.target, synchronizedCaptureSession);
    }
}
