/*
 * Wraps a single delegate object so it can act as an image analyzer or as a double-to-double
 * function. Each interface method casts the delegate to the type its forwarding static call needs
 * and passes the input through unchanged.
 */
package androidx.camera.core;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class AnalyzerAdapter implements ImageAnalysis.Analyzer, DoubleFunction {
    /**
     * Untyped so one class serves both roles; the caller must pass an object matching the method
     * that will run, or the cast throws ClassCastException.
     */
    public final Object delegate;

    public AnalyzerAdapter(Object originalObject) {
        this.delegate = originalObject;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        // The delegate must be a Function1 here; Rgb.l's result is returned unchanged.
        return Rgb.l((Function1) this.delegate, value);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy image) {
        ImageAnalysis.a((ImageAnalysis.Analyzer)this.delegate, image);
    }
}
