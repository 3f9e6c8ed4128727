/*
 * Forwards native ad events to a NativeAdHolder. An exposure builds a SparseArray payload and
 * passes it to the holder's callback, and a click is handed to the holder's notifyClicked. Errors
 * and status changes are ignored.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdClickListener implements NativeADEventListener {

    public final NativeAdHolder holder;

    public NativeAdClickListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onADExposed() {
        Tracer.log();
        // When no callback is registered, an exposure is only traced and no payload is built.
        if (holder.callback != null) {
            SparseArray<Object> ext = new SparseArray<>();
            // fills the payload for the exposure event
            MediationEvent.fill(60009, ext, -99999987, -99999985, Void.class);
            holder.callback.apply(ext);
        }
    }

    @Override
    public void onADClicked() {
        Tracer.log();
        holder.notifyClicked();
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADStatusChanged() {

    }

}
