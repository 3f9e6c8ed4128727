/*
 * Two static helpers over platform media APIs: one seeks a MediaPlayer to a position in the
 * closest-frame mode, the other builds one fixed short vibration.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.media.MediaPlayer;
import android.os.VibrationEffect;

public final class MediaWorkarounds {
    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long position) {
        // SEEK_CLOSEST lets playback land on the nearest frame to the position, which need not be
        // a sync frame.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }

    public static VibrationEffect createOneShotVibration() {
        // A one-shot of 200 ms at amplitude 10, on the platform's 1 to 255 amplitude scale.
        return VibrationEffect.createOneShot(200L, 10);
    }
}
