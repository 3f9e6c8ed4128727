// Stand-in for CameraX's ImageCapture (CameraX is not served): a capture writes the bound lens's current
// frame, in the target aspect ratio, as a JPEG to the output file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode;
    private final int aspectRatio;

    private ImageCapture(int flashMode, int aspectRatio) {
        this.flashMode = flashMode;
        this.aspectRatio = aspectRatio;
    }

    public int getFlashMode() { return flashMode; }

    public void setFlashMode(int flashMode) { this.flashMode = flashMode; }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        int lens = getBoundLensFacing();
        if (lens < 0) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        // The saved picture is a generated frame of fixed size, 960 wide and 1706 or 1280 high. It
        // is written on the caller's thread and the flash mode is ignored. CameraX instead
        // captures from the camera at a size it resolves and saves in the background.
        int width = 960;
        int height = aspectRatio == AspectRatio.RATIO_16_9 ? 1706 : 1280;
        Bitmap frame = CameraFrameSource.frame(lens, width, height, SystemClock.uptimeMillis());
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, "Failed to write temp file", e)));
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setFlashMode(int flashMode) { this.flashMode = flashMode; return this; }

        public Builder setTargetAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; return this; }

        public ImageCapture build() { return new ImageCapture(flashMode, aspectRatio); }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) { this.file = file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }

            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) { this.savedUri = savedUri; }

        public Uri getSavedUri() { return savedUri; }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
