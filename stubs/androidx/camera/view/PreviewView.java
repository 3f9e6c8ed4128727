// Stand-in for CameraX's PreviewView (CameraX is not served): shows the bound lens's generated frame, and
// getBitmap() returns the frame now showing.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.camera.core.CameraFrameSource;
import androidx.camera.core.Preview;

public class PreviewView extends ImageView {
    private int lensFacing = -1;
    private Bitmap frame;

    public PreviewView(Context context) { this(context, null); }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return lens -> {
            lensFacing = lens;
            frame = null;
            refresh();
        };
    }

    /**
     * A frame is drawn only when a lens arrives or the size changes, so this stub shows a still
     * image, unlike CameraX's PreviewView, which shows a live camera stream.
     */
    private void refresh() {
        int w = getWidth() > 0 ? getWidth() : 480;
        int h = getHeight() > 0 ? getHeight() : 640;
        if (lensFacing < 0) return;
        frame = CameraFrameSource.frame(lensFacing, w, h, SystemClock.uptimeMillis());
        setImageBitmap(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::refresh);
    }

    public Bitmap getBitmap() {
        return frame;
    }
}
