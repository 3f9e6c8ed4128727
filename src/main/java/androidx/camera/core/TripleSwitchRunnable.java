/*
 * Holds a deferred two-argument call as a Runnable. The constructor stores a selector and two
 * objects, and run() casts both objects to the parameter types of the branch chosen by type. It
 * covers camera start-up, surface delivery, recorder surface setup and profile installation.
 */
package androidx.camera.core;

import android.content.Context;
import android.view.Surface;

import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class TripleSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    /**
     * Per type: CameraX for 0, Consumer for 1, Recorder for 2, ProfileInstallerInitializer
     * otherwise.
     */
    public final Object first;
    /**
     * Per type: a Completer for 0, a Surface for 1, a SurfaceRequest for 2, a Context otherwise.
     */
    public final Object second;

    public TripleSwitchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CameraX.d((CameraX) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                SurfaceRequest.b((Consumer) this.first, (Surface) this.second);
                return;
            case 2:
                Recorder.p((Recorder) this.first, (SurfaceRequest) this.second);
                return;
            // Every value above 2, and any negative value, lands here.
            default:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
        }
    }
}
