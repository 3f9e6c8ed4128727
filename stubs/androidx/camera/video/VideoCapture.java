// Stand-in for CameraX's VideoCapture use case (CameraX is not served): hands its bound lens to the Recorder.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class VideoCapture<T extends Recorder> extends UseCase {
    private final T output;

    private VideoCapture(T output) { this.output = output; }

    public static <T extends Recorder> VideoCapture<T> withOutput(T output) { return new VideoCapture<>(output); }

    public T getOutput() { return output; }

    @Override
    protected void onBound() { output.lensFacing = getBoundLensFacing(); }
}
