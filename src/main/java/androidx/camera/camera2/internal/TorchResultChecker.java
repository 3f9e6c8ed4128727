/*
 * Checker whose result comes entirely from Camera2CapturePipeline.TorchTask.d on the capture
 * result. It also carries an unrelated static builder helper.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class TorchResultChecker implements Camera2CapturePipeline.ResultListener.Checker {
    /**
     * Returns the full builder text: appending 1.5f and then "x" to an empty builder gives "1.5x".
     */
    public static String appendFloat(StringBuilder sb, float f, String str) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    @Override
    public boolean check(TotalCaptureResult totalCaptureResult) {
        return Camera2CapturePipeline.TorchTask.d(totalCaptureResult);
    }
}
