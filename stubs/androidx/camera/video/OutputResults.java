// Stand-in for CameraX's OutputResults (CameraX is not served).
package androidx.camera.video;

import android.net.Uri;

public final class OutputResults {
    private final Uri outputUri;

    OutputResults(Uri outputUri) { this.outputUri = outputUri; }

    public Uri getOutputUri() { return outputUri; }
}
