// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): binds use cases to the chosen lens of
// the generated camera (androidx.camera.core.CameraFrameSource). getInstance answers at once (no future).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final java.util.List<UseCase> bound = new java.util.ArrayList<>();

    public static ProcessCameraProvider getInstance(Context context) { return INSTANCE; }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.bindTo(selector.getLensFacing());
        }
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.bindTo(-1);
        bound.clear();
    }
}
