/*
 * Wraps one session object for two roles: as a Function it casts the session to
 * ProcessingCaptureSession, and as a future resolver it casts it to CaptureSession.
 */
package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureSessionAdapter implements CallbackToFutureAdapter.Resolver, Function {
    public final CaptureSessionInterface session;

    public CaptureSessionAdapter(CaptureSessionInterface captureSessionInterface) {
        this.session = captureSessionInterface;
    }

    @Override
    public final Object apply(Object input) {
        // The cast to Void succeeds only for null, since Void has no instances, so apply must be
        // given null.
        return ProcessingCaptureSession.d((ProcessingCaptureSession) this.session, (Void) input);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CaptureSession.a((CaptureSession) this.session, completer);
    }
}
