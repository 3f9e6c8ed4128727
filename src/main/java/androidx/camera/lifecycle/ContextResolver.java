/*
 * Lets one stored object back either a Function or a future resolver. apply treats it as a Context
 * and pairs it with the incoming CameraX. attachCompleter treats it as an AtomicReference for
 * encoded-data copying.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.video.internal.encoder.BufferCopiedEncodedData;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextResolver implements Function, CallbackToFutureAdapter.Resolver {
    /**
     * Despite its name, this is an AtomicReference when attachCompleter is used; each instance
     * suits only the method whose cast matches.
     */
    public final Object context;

    public ContextResolver(Object context) {
        this.context = context;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ProcessCameraProvider.d((Context)this.context, (CameraX)obj);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return BufferCopiedEncodedData.a((AtomicReference)this.context, completer);
    }
}
