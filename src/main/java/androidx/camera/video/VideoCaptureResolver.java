/*
 * Defers video capture session setup: it stores a capture and a session builder, and hands both to
 * VideoCapture.b with the completer once the future adapter calls attachCompleter.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoCaptureResolver implements CallbackToFutureAdapter.Resolver, marker.Marker {
    /**
     * Must be a SessionConfig.Builder, or attachCompleter's cast throws.
     */
    public final Object sessionBuilder;
    public final Object videoCapture;

    /**
     * Arguments are taken capture first, builder second, the reverse of the field order.
     */
    public VideoCaptureResolver(Object videoCapture, Object sessionBuilder) {
        this.videoCapture = videoCapture;
        this.sessionBuilder = sessionBuilder;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoCapture.b((VideoCapture)this.videoCapture, (SessionConfig.Builder)this.sessionBuilder, completer);
    }
}
