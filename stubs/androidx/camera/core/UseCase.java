// Stand-in for CameraX's UseCase (CameraX is not served): what ProcessCameraProvider binds to a lens.
package androidx.camera.core;

public abstract class UseCase {
    private int lensFacing = -1;

    /** The lens this use case is bound to, -1 when unbound. */
    public int getBoundLensFacing() { return lensFacing; }

    public void bindTo(int lensFacing) { this.lensFacing = lensFacing; onBound(); }

    protected void onBound() {}
}
