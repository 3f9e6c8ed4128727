/*
 * Relays video events from a native express ad view to the callback stored on its
 * CachedNativeExpressAdBridge, which attaches this listener for method 40022. Only errors (event
 * 60010, with the AdError wrapped under key 50006) and completion (event 60005) are forwarded. The
 * callback is read when each event fires, and the event is dropped while it is null. All other
 * media events do nothing.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * 重要事件回传
 */
public final class NativeExpressVideoForwarder implements NativeExpressMediaListener {
    public final CachedNativeExpressAdBridge bridge;

    public NativeExpressVideoForwarder( CachedNativeExpressAdBridge bridge ) {
        this.bridge = bridge;
    }

    @Override
    public final void onVideoCached( NativeExpressADView adView ) {

    }

    @Override
    public final void onVideoInit( NativeExpressADView adView ) {

    }

    @Override
    public final void onVideoLoading( NativeExpressADView adView ) {
    }

    @Override
    public final void onVideoReady( NativeExpressADView adView, long duration ) {

    }

    @Override
    public final void onVideoStart( NativeExpressADView adView ) {

    }

    @Override
    public final void onVideoPause( NativeExpressADView adView ) {

    }

    @Override
    public final void onVideoError( NativeExpressADView adView, AdError adError ) {
        Tracer.log();

        if ( this.bridge.callback != null ) {
            SparseArray< Object > data = new SparseArray<>();
            // The two keys that MediationEvent.fill receives elsewhere are filled by hand here, so
            // the error payload can be added under 50006.
            data.put( -99999987, 60010 );
            data.put( -99999985, Void.class );
            data.put( 50006, new AdErrorInfo( adError ) );
            this.bridge.callback.apply( data );
        }
    }

    @Override
    public final void onVideoComplete( NativeExpressADView adView ) {
        Tracer.log();

        if ( this.bridge.callback != null ) {
            SparseArray< Object > data = new SparseArray<>();
            MediationEvent.fill( 60005, data, -99999987, -99999985, Void.class );
            this.bridge.callback.apply( data );
        }
    }

    @Override
    public final void onVideoPageOpen( NativeExpressADView adView ) {

    }

    @Override
    public final void onVideoPageClose( NativeExpressADView adView ) {

    }
}
