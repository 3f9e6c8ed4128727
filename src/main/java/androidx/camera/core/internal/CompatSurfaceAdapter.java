/*
 * Lets one object serve as a preview surface provider, an interpolator or a database function.
 * Only apply reads kind; the other two methods forward their input straight to static calls.
 */
package androidx.camera.core.internal;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompatSurfaceAdapter implements Preview.SurfaceProvider, Interpolator, Function {
    // Selects which query apply() runs.
    public final int kind;

    /**
     * The only stored state; getInterpolation and onSurfaceRequested ignore it.
     */
    public CompatSurfaceAdapter(int i) {
        this.kind = i;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.e(f);
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (kind) {
            // Kind 2 returns the attached-database list; every other value, including 0 and 1,
            // runs the input as a statement returning one string.
            case 2:
                return ((SupportSQLiteDatabase)obj).getAttachedDbs();
            default:
                return ((SupportSQLiteStatement)obj).simpleQueryForString();
        }
    }
}
