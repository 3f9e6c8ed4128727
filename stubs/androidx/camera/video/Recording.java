// Stand-in for CameraX's Recording (CameraX is not served): while it runs (not paused) it takes a frame of
// the bound lens 10 times a second and sends a Status event each second; stop() writes the frames as an
// H.264 MP4 (jcodec) to the output file and sends Finalize (ERROR_NO_VALID_DATA when no frame was taken).
package androidx.camera.video;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.core.CameraFrameSource;
import androidx.core.util.Consumer;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    static final int WIDTH = 240, HEIGHT = 320, FPS = 10;
    private final int lensFacing;
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<int[]> frames = new ArrayList<>();
    private boolean paused, stopped;

    Recording(int lensFacing, File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.lensFacing = lensFacing;
        this.file = file;
        this.executor = executor;
        this.listener = listener;
    }

    private RecordingStats stats() {
        // Duration counts frames at 10 a second, so 25 frames give 2.5 s. Bytes are the output
        // file's length, which stays 0 until stop writes it. CameraX reports what it has encoded
        // so far.
        return new RecordingStats(frames.size() * 1_000_000_000L / FPS, file.length());
    }

    private void send(VideoRecordEvent event) { executor.execute(() -> listener.accept(event)); }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped || paused) return;
            frames.add(CameraFrameSource.pixels(lensFacing, WIDTH, HEIGHT, SystemClock.uptimeMillis()));
            if (frames.size() % FPS == 0) send(new VideoRecordEvent.Status(stats()));
            handler.postDelayed(this, 1000 / FPS);
        }
    };

    void begin() {
        send(new VideoRecordEvent.Start(stats()));
        handler.post(tick);
    }

    public void pause() {
        if (stopped || paused) return;
        paused = true;
        send(new VideoRecordEvent.Pause(stats()));
    }

    public void resume() {
        if (stopped || !paused) return;
        paused = false;
        send(new VideoRecordEvent.Resume(stats()));
        handler.post(tick);
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        handler.removeCallbacks(tick);
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        Throwable cause = null;
        if (frames.isEmpty() || lensFacing < 0) {
            error = VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA;
        } else {
            // stop encodes the whole MP4 on the caller's thread before Finalize is sent. CameraX's
            // stop returns at once and finalizes in the background.
            try {
                SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, FPS);
                for (int[] argb : frames) encoder.encodeNativeFrame(toPicture(argb));
                encoder.finish();
            } catch (Exception e) {
                error = VideoRecordEvent.Finalize.ERROR_UNKNOWN;
                cause = e;
            }
        }
        send(new VideoRecordEvent.Finalize(stats(), new OutputResults(Uri.fromFile(file)), error, cause));
    }

    @Override
    public void close() { stop(); }

    private static Picture toPicture(int[] argb) {
        Picture picture = Picture.create(WIDTH, HEIGHT, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            data[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
            data[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
            data[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
        }
        return picture;
    }
}
