/*
 * Holds a deferred Recorder call as a Runnable. It stores a recorder, one argument and a selector,
 * and run() passes the recorder and the cast argument to the chosen static call.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderSwitchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int type;
    /**
     * A RecordingRecord when type is 0, otherwise an Encoder.
     */
    public final Object argument;
    public final Recorder recorder;

    public RecorderSwitchRunnable(Recorder recorder, Object obj, int i) {
        this.type = i;
        this.recorder = recorder;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Recorder.a(this.recorder, (Recorder.RecordingRecord)this.argument);
                return;
            // Every non-zero type lands here.
            default:
                Recorder.c(this.recorder, (Encoder)this.argument);
                return;
        }
    }
}
