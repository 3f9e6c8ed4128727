/*
 * Adapts the ad SDK's NativeExpressADView to the mediation Bridge protocol. call converts the
 * incoming ValueSet to a SparseArray and hands it to applyFunction, which dispatches on an integer
 * method code. The codes read bound ad data, drive the view (render, bid price, win and loss
 * notices, destroy), or store a callback. That callback is shared with the
 * NativeExpressVideoForwarder attached by 40022, so video events arriving before 40009 sets it are
 * dropped. Destroy (40011) sets the flag that 40012 reports and removes the view from the cache's
 * adViews map.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import bidding.LossReasonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * 保留桥接信息以便使用
 */
@SuppressWarnings( "unchecked" )
public final class CachedNativeExpressAdBridge extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Owning cache, whose adViews map loses this view on destroy; it may be null, which destroy
     * tolerates.
     */
    public final NativeExpressAdCache cache;
    public final NativeExpressADView adView;
    /**
     * Set only by method 40009 and read by NativeExpressVideoForwarder when an event fires, so it
     * stays null until then and those events are skipped.
     */
    public           Function< SparseArray< Object >, Object > callback;
    /**
     * Written by 40011 and read by 40012; volatile so a read on another thread sees the flag once
     * destroy has started.
     */
    public volatile  boolean                                   destroyed = false;

    public CachedNativeExpressAdBridge( NativeExpressAdCache cache, NativeExpressADView adView ) {
        this.cache  = cache;
        this.adView = adView;
    }

    @Override
    public final SparseArray< Object > get() {
        // Exposes no state here; all data moves through call and applyFunction.
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public <T> T call( int method, ValueSet valueSet, Class< T > returnType ) {
        // Converting to a SparseArray lets both entry points share the single dispatch in
        // applyFunction.
        return this.applyFunction( method, AdnAdapterValueSetBuilder.converToSparseArray( valueSet ), returnType );
    }

    @Override
    public final < T > T applyFunction( int method, SparseArray< Object > data, Class< T > returnTypClass ) {
        // Stays null for codes that only act (render, bid, destroy, notifications, callback) and
        // for unrecognised codes.
        T returnValue = null;

        // 0x9c43
        if ( method == 40003 ) {
            // Defaults to 0 when the view or its bound AdData is missing, so callers always
            // receive an Integer.
            int ecpm = 0;
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                AdData adInfo = adView.getBoundData();
                if ( adInfo != null ) {
                    ecpm = adInfo.getECPM();
                }
            }

            Tracer.log();
            returnValue = ( T ) Integer.valueOf( ecpm );
        }

        // 0x9c44
        else if ( method == 40004 ) {
            String ecpmLevel = "";
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                AdData adInfo = adView.getBoundData();
                if ( adInfo != null ) {
                    ecpmLevel = adInfo.getECPMLevel();
                }
            }

            Tracer.log();
            returnValue = ( T ) ecpmLevel;
        }

        // 0x9c55
        else if ( method == 40021 ) {
            // Falls back to pattern type 4 when there is no view or bound data.
            int adPatternType = 4;
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                AdData adInfo = adView.getBoundData();
                if ( adInfo != null ) {
                    adPatternType = adInfo.getAdPatternType();
                }
            }

            Tracer.log();
            returnValue = ( T ) Integer.valueOf( adPatternType );
        }

        // 0x9c56
        else if ( method == 40022 ) {
            Tracer.log();
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                // A new forwarder is attached on each call; it reads this bridge's callback at
                // event time, so a callback set later is still used.
                adView.setMediaListener( new NativeExpressVideoForwarder( this ) );
            }
        }

        // 0x9c60
        else if ( method == 40032 ) {
            String title = "";
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                AdData adInfo = adView.getBoundData();
                if ( adInfo != null ) {
                    title = adInfo.getTitle();
                }
            }

            Tracer.log();
            returnValue = ( T ) title;
        }

        // 0x9c61
        else if ( method == 40033 ) {
            String desc = "";
            NativeExpressADView adView = this.adView;
            if ( adView != null ) {
                AdData adInfo = adView.getBoundData();
                if ( adInfo != null ) {
                    desc = adInfo.getDesc();
                }
            }

            Tracer.log();
            returnValue = ( T ) desc;
        }

        else if ( method == 40034 ) {
            Tracer.log();
            NativeExpressADView bridge = this.adView;
            if ( bridge != null ) {
                bridge.render();
            }

        }

        else if ( method == 40007 ) {
            NativeExpressADView bridge = this.adView;
            if ( bridge != null ) {
                // The bid price comes from key 50007, defaulting to 0 when absent, and is applied
                // only when a view exists.
                int cpm = MediationValueUtil.objectValue( data.get( 50007 ), Integer.class, 0 );
                Tracer.log();
                bridge.setBidECPM( cpm );
            }
        }

        else if ( method == 40035 ) {
            Tracer.log();
            returnValue = ( T ) this.adView;
        }

        else if ( method == 40011 ) {
            Tracer.log();

            // The flag is set first, so 40012 reports destroyed as soon as teardown begins.
            this.destroyed = true;
            if ( this.cache != null ) {
                ConcurrentHashMap adViews = this.cache.adViews;
                if ( adViews != null ) {
                    // The view itself is the map key; with a null cache or map, only the view is
                    // destroyed.
                    adViews.remove( this.adView );
                }
            }

            NativeExpressADView bridge = this.adView;
            if ( bridge != null ) {
                bridge.destroy();
            }
        }

        else if ( method == 40012 ) {
            boolean destroyed = this.destroyed;

            Tracer.log();
            returnValue = ( T ) ( Boolean ) destroyed;
        }

        else if ( method == 40013 ) {
            // The win price is read from key 50007 with default 0 and sent only when the view
            // implements IBidding.
            int ecpm = MediationValueUtil.objectValue( data.get( 50007 ), Integer.class, 0 );

            Tracer.log();
            if ( this.adView instanceof IBidding ) {
                ( ( IBidding ) this.adView ).sendWinNotification( ecpm );
            }
        }

        else if ( method == 40014 ) {
            // Loss details arrive as a map under key 50010; a missing map sends nothing.
            Map< String, Object > state = MediationValueUtil.objectValue( data.get( 50010 ), Map.class, null );
            Tracer.log();

            if ( state != null ) {
                if ( this.adView instanceof IBidding ) {
                    int reason = LossReasonParser.parse( state.get( "bidding_lose_reason" ) );
                    // Only a positive parsed reason sends a loss notice, passing 0 as the first
                    // argument and null as the last.
                    if ( reason > 0 ) {
                        ( ( IBidding ) this.adView ).sendLossNotification( 0, reason, null );
                    }
                }
            }
        }

        else if ( method == 40009 ) {
            // The object under key 50009 is wrapped as a Function and replaces any earlier
            // callback.
            Object callbackObj = MediationValueUtil.objectValue( data.get( 50009 ), Object.class, null );
            this.callback = AdnAdapterBridgeWrapper.covertToFunction( callbackObj );
        }

        else if ( method == 40015 ) {
            Map< String, Object > local = null;
            // Extra info is returned as null unless the view implements LADI.
            if ( this.adView instanceof LADI ) {
                local = ( ( LADI ) this.adView ).getExtraInfo();
            }

            Tracer.log();
            returnValue = ( T ) local;
        }

        return returnValue;
    }
}
