/*
 * Lets one object act as a future resolver, a one-argument function or a double function. Each
 * method casts the stored target to the type its forwarding static call needs. Only
 * attachCompleter reads kind, which chooses between a JPEG processor and an encoder's atomic
 * reference.
 */
package androidx.camera.core.internal;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.view.CameraController;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CameraControllerAdapter implements CallbackToFutureAdapter.Resolver, Function, DoubleFunction {
    // Selects which completer attachCompleter() sets up.
    public final int kind;
    /**
     * Must match the method in use: an Rgb for invoke, a CameraController for apply, and for
     * attachCompleter a YuvToJpegProcessor when kind is 0, or an AtomicReference otherwise.
     */
    public final Object target;

    public CameraControllerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        return Rgb.c((Rgb) this.target, value);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return YuvToJpegProcessor.a((YuvToJpegProcessor)this.target, completer);
            // Every non-zero kind lands here.
            default:
                return EncoderImpl.h((AtomicReference)this.target, completer);
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // The input must be the ProcessCameraProvider; the target supplies the CameraController.
        return CameraController.b((CameraController)this.target, (ProcessCameraProvider)obj);
    }
}
