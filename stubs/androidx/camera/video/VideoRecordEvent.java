// Stand-in for CameraX's VideoRecordEvent and its Start/Pause/Resume/Status/Finalize events (CameraX is not served).
package androidx.camera.video;

/**
 * Unlike CameraX, whose events also give the recording's output options through getOutputOptions,
 * these events hold only their stats and, for Finalize, the output results, error code and cause.
 */
public abstract class VideoRecordEvent {
    private final RecordingStats recordingStats;

    VideoRecordEvent(RecordingStats recordingStats) { this.recordingStats = recordingStats; }

    public RecordingStats getRecordingStats() { return recordingStats; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{durationNanos=" + recordingStats.getRecordedDurationNanos() + "}";
    }

    public static final class Start extends VideoRecordEvent {
        Start(RecordingStats stats) { super(stats); }
    }

    public static final class Pause extends VideoRecordEvent {
        Pause(RecordingStats stats) { super(stats); }
    }

    public static final class Resume extends VideoRecordEvent {
        Resume(RecordingStats stats) { super(stats); }
    }

    public static final class Status extends VideoRecordEvent {
        Status(RecordingStats stats) { super(stats); }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;
        public static final int ERROR_NO_VALID_DATA = 8;
        private final OutputResults outputResults;
        private final int error;
        private final Throwable cause;

        Finalize(RecordingStats stats, OutputResults outputResults, int error, Throwable cause) {
            super(stats);
            this.outputResults = outputResults;
            this.error = error;
            this.cause = cause;
        }

        public boolean hasError() { return error != ERROR_NONE; }

        public int getError() { return error; }

        public Throwable getCause() { return cause; }

        public OutputResults getOutputResults() { return outputResults; }
    }
}
