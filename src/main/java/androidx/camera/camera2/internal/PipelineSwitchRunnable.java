/*
 * Runnable that, depending on mode, either passes a Pipeline to Camera2CapturePipeline.Pipeline.e
 * or calls safeClose on a SafeCloseImageReaderProxy.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class PipelineSwitchRunnable implements Runnable {
    // Selects which call run() makes.
    public final int a;
    /**
     * Typed as Object so one class serves both branches. The cast in run fails if the object does
     * not match the mode.
     */
    public final Object b;

    public PipelineSwitchRunnable(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object target = this.b;
        switch (mode) {
            case 0:
                Camera2CapturePipeline.Pipeline.e((Camera2CapturePipeline.Pipeline) target);
                return;
            default:
                ((SafeCloseImageReaderProxy) target).safeClose();
                return;
        }
    }
}
