// Stand-in for the camera device behind CameraX (no camera here): each lens gives a generated frame,
// a sky over a ground with a white bar that moves with the time, so frames differ over a recording.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class CameraFrameSource {
    private CameraFrameSource() {}

    /** The frame the lens sees at uptime [timeMs]; the back lens looks at a blue sky, the front one at a warm wall. */
    public static Bitmap frame(int lensFacing, int width, int height, long timeMs) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels(lensFacing, width, height, timeMs), 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The same frame as ARGB pixels, row by row. */
    public static int[] pixels(int lensFacing, int width, int height, long timeMs) {
        int top = lensFacing == CameraSelector.LENS_FACING_FRONT ? 0xFFE0A070 : 0xFF4A90D9;
        int bottom = lensFacing == CameraSelector.LENS_FACING_FRONT ? 0xFF8B5A2B : 0xFF3C8D3C;
        int[] pixels = new int[width * height];
        int barX = (int) ((timeMs / 40) % Math.max(1, width));
        int barW = Math.max(2, width / 16);
        for (int y = 0; y < height; y++) {
            int row = y < height / 2 ? top : bottom;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = x >= barX && x < barX + barW && y > height / 4 && y < height * 3 / 4 ? 0xFFFFFFFF : row;
            }
        }
        return pixels;
    }
}
