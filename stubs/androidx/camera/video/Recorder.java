// Stand-in for CameraX's Recorder (CameraX is not served): records the bound lens's generated frames.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    int lensFacing = -1;

    private Recorder() {}

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(this, options);
    }

    public static final class Builder {
        public Recorder build() { return new Recorder(); }
    }
}
