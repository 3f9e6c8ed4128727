// Stand-in for CameraX's PendingRecording (CameraX is not served).
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class PendingRecording {
    private final Recorder recorder;
    private final FileOutputOptions options;
    boolean audioEnabled;

    PendingRecording(Recorder recorder, FileOutputOptions options) {
        this.recorder = recorder;
        this.options = options;
    }

    /**
     * Only sets a flag; the recording that start makes has no audio, unlike CameraX.
     */
    public PendingRecording withAudioEnabled() {
        audioEnabled = true;
        return this;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        Recording recording = new Recording(recorder.lensFacing, options.getFile(), executor, listener);
        recording.begin();
        return recording;
    }
}
