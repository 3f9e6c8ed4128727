/*
 * Passes native ad events from the SDK listener on to a NativeAdHolder. Exposure is packed into a
 * SparseArray tagged with event code 60009 and handed to the holder's callback, and is skipped
 * while that callback is null. Clicks go to holder.notifyClicked. Status changes and errors are
 * ignored.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * 广告事件回调代理
 */
public final class NativeAdEventForwarder implements NativeADEventListener {
    public final NativeAdHolder holder;

    public NativeAdEventForwarder( NativeAdHolder holder ) {
        this.holder = holder;
    }

    @Override
    public final void onADExposed() {
        Tracer.log();
        if ( holder.callback != null ) {
            // forward the exposure event to the registered callback
            SparseArray< Object > data = new SparseArray<>();
            MediationEvent.fill( 60009, data, -99999987, -99999985, Void.class );
            holder.callback.apply( data );
        }
    }

    @Override
    public final void onADClicked() {
        Tracer.log();
        this.holder.notifyClicked();
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onADError( AdError adError ) {

    }
}
