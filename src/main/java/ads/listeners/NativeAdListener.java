package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通信息流 广告监听器
 */
public final class NativeAdListener implements NativeADEventListener {
    public final NativeAdHolder holder;

    public NativeAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onADExposed() {
        Tracer.log();
        // With no callback registered the exposure is only traced and then dropped; nothing is
        // kept for a later callback.
        if (holder.callback != null) {
            // Pass the exposure event to the registered callback
            SparseArray<Object> array = new SparseArray<>();
            MediationEvent.fill(60009, array, -99999987, -99999985, Void.class);
            holder.callback.apply(array);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADClicked() {
        // Clicks go to the holder with no callback check here, unlike exposure.
        Tracer.log();
        holder.notifyClicked();
    }

    @Override
    public final void onADError(AdError adError) {
    }
}
