/*
 * Implements NativeExpressMediaListener with methods that do nothing, for an express ad whose
 * video events need no handling. Each callback, from onVideoInit through onVideoPageClose, returns
 * at once without reading the view, duration or AdError it receives.
 */
package support;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/** A media listener that ignores every video event of an express ad. */
public final class EmptyMediaListener implements NativeExpressMediaListener {
    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView view) {
    }

    @Override
    public void onVideoError(NativeExpressADView view, AdError adError) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }
}
