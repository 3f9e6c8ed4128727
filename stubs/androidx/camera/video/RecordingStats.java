// Stand-in for CameraX's RecordingStats (CameraX is not served).
package androidx.camera.video;

/**
 * Unlike CameraX's RecordingStats, which also reports audio stats through getAudioStats, this stub
 * keeps only duration and bytes.
 */
public final class RecordingStats {
    private final long recordedDurationNanos;
    private final long numBytesRecorded;

    RecordingStats(long recordedDurationNanos, long numBytesRecorded) {
        this.recordedDurationNanos = recordedDurationNanos;
        this.numBytesRecorded = numBytesRecorded;
    }

    public long getRecordedDurationNanos() { return recordedDurationNanos; }

    public long getNumBytesRecorded() { return numBytesRecorded; }
}
