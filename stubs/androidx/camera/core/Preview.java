// Stand-in for CameraX's Preview use case (CameraX is not served): feeds the bound lens to a surface provider.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        /** Called with the lens whose frames the surface now shows. */
        void onSurfaceRequested(int lensFacing);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {}

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        onBound();
    }

    @Override
    protected void onBound() {
        if (surfaceProvider != null && getBoundLensFacing() >= 0) surfaceProvider.onSurfaceRequested(getBoundLensFacing());
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) { return this; }

        public Preview build() { return new Preview(); }
    }
}
