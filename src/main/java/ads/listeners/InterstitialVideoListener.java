package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通插屏 视频 广告监听器
 */
public final class InterstitialVideoListener implements UnifiedInterstitialMediaListener {
    public final InterstitialBridge bridge;

    public InterstitialVideoListener(InterstitialBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Init, loading, ready, start, pause and page events are ignored; only completion and error
     * reach the callback.
     */
    @Override
    public final void onVideoInit() {

    }


    @Override
    public final void onVideoLoading() {

    }

    @Override
    public final void onVideoReady(long duration) {

    }

    @Override
    public final void onVideoStart() {

    }

    @Override
    public final void onVideoPause() {

    }

    @Override
    public final void onVideoComplete() {
        Tracer.log();
        if (bridge.callback != null) {
            // Pass the video completion event to the registered callback
            SparseArray<Object> array = new SparseArray<>();
            MediationEvent.fill(60005, array, -99999987, -99999985, Void.class);
            bridge.callback.apply(array);
        }
    }

    @Override
    public final void onVideoPageOpen() {

    }

    @Override
    public final void onVideoPageClose() {

    }

    @Override
    public final void onVideoError(AdError adError) {
        Tracer.log();
        // As with completion, the error is dropped when no callback is registered.
        if (bridge.callback != null) {
            // Pass the video error event, with the error attached, to the registered callback
            SparseArray<Object> array = new SparseArray<>();
            // The array is filled directly with the same keys, -99999987 and -99999985, that
            // completion hands to MediationEvent.fill, plus the wrapped AdError under key 50006.
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            array.put(50006, new AdErrorInfo(adError));
            bridge.callback.apply(array);
        }
    }
}
