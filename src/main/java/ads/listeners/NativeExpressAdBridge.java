/*
 * Exposes a NativeExpressADView to the mediation layer as a Bridge, answering integer-coded
 * requests with values read from the view's bound AdData or with actions on the view. call
 * converts the incoming ValueSet to a SparseArray and passes it to applyFunction, which picks a
 * branch by id. Two pieces of state carry over between calls: the callback stored by request
 * 40009, and the destroyed flag, which 40011 sets and 40012 reads.
 */
package ads.listeners;

import android.util.SparseArray;

import support.EmptyMediaListener;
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
import java.util.function.Function;

public final class NativeExpressAdBridge extends AdnAdapterBaseFunction implements Bridge {

    public final NativeExpressADView adView;

    /**
     * Replaced on every 40009 request with the function converted from the object under key 50009.
     */
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Volatile, so a 40012 query on any thread sees a destroy done on another.
     */
    public volatile boolean destroyed = false;

    public NativeExpressAdBridge(NativeExpressADView adView) {
        this.adView = adView;
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> type) {
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), type);
    }

    // Dispatches mediation requests by function id; 50007, 50009 and 50010 are parameter keys
    @Override
    public <T> T applyFunction(int id, SparseArray<Object> param, Class<T> type) {
        if (id == 40003) {
            // Each getter falls back to a default when the view or its bound data is null; here
            // the default is 0.
            int ecpm = 0;
            if (adView != null) {
                AdData data = adView.getBoundData();
                if (data != null) {
                    ecpm = data.getECPM();
                }
            }
            Tracer.log();
            return (T) Integer.valueOf(ecpm);
        } else if (id == 40004) {
            String ecpmLevel = "";
            if (adView != null) {
                AdData data = adView.getBoundData();
                if (data != null) {
                    ecpmLevel = data.getECPMLevel();
                }
            }
            Tracer.log();

            return (T) ecpmLevel;
        } else if (id == 40021) {
            // Stays 4 when no bound data is available; otherwise it is the data's own pattern
            // type.
            int adPatternType = 4;
            if (adView != null) {
                AdData data = adView.getBoundData();
                if (data != null) {
                    adPatternType = data.getAdPatternType();
                }
            }
            Tracer.log();

            return (T) Integer.valueOf(adPatternType);
        } else if (id == 40022) {
            Tracer.log();
            if (adView != null) {
                // Installs an EmptyMediaListener on the view; the request itself returns null.
                adView.setMediaListener(new EmptyMediaListener());
            }
            return null;
        } else if (id == 40032) {
            String title = "";
            if (adView != null) {
                AdData data = adView.getBoundData();
                if (data != null) {
                    title = data.getTitle();
                }
            }
            Tracer.log();
            return (T) title;
        } else if (id == 40033) {
            String desc = "";
            if (adView != null) {
                AdData data = adView.getBoundData();
                if (data != null) {
                    desc = data.getDesc();
                }
            }
            Tracer.log();
            return (T) desc;
        } else if (id == 40034) {
            Tracer.log();
            if (adView != null) {
                adView.render();
            }
            return null;
        } else if (id == 40007) {
            if (adView != null) {
                // The bid price is read from key 50007 and defaults to 0 when the value is absent.
                int bidEcpm = MediationValueUtil.objectValue(param.get(50007), Integer.class, 0);
                Tracer.log();
                adView.setBidECPM(bidEcpm);
            }
            return null;
        } else if (id == 40013) {
            int winEcpm = MediationValueUtil.objectValue(param.get(50007), Integer.class, 0);
            Tracer.log();
            // The win notification is sent only when the view implements IBidding; otherwise the
            // parsed price is unused.
            if (adView instanceof IBidding) {
                IBidding iBidding = (IBidding) adView;
                iBidding.sendWinNotification(winEcpm);
            }
            return null;
        } else if (id == 40014) {
            Map<String, Object> map = MediationValueUtil.objectValue(param.get(50010), Map.class, null);
            Tracer.log();
            if (map != null) {
                if (adView instanceof IBidding) {
                    IBidding iBidding = (IBidding) adView;
                    // The reason is parsed from the map's bidding_lose_reason entry, and a result
                    // of 0 or less sends nothing. For example, a parsed value of 2 leads to
                    // sendLossNotification(0, 2, null).
                    int lossReason = LossReasonParser.parse(map.get("bidding_lose_reason"));
                    if (lossReason > 0) {
                        iBidding.sendLossNotification(0, lossReason, null);
                    }
                }
            }
            return null;
        } else if (id == 40009) {
            Object object = MediationValueUtil.objectValue(param.get(50009), Object.class, null);
            // Stores the converted function for later use by whoever reads the public callback
            // field.
            callback = AdnAdapterBridgeWrapper.covertToFunction(object);
            return null;
        } else if (id == 40015) {
            LADI ladi;
            Map<String, Object> extraInfo = null;
            // Extra info stays null unless the view implements LADI.
            if (adView instanceof LADI) {
                ladi = (LADI) adView;
                extraInfo = ladi.getExtraInfo();
            }

            Tracer.log();
            return (T) extraInfo;
        } else if (id == 40012) {
            Tracer.log();
            return (T) Boolean.valueOf(destroyed);
        } else if (id == 40011) {
            Tracer.log();
            // The flag is set before the view is destroyed, so 40012 reports true even when the
            // view is null.
            destroyed = true;
            if (adView != null) {
                adView.destroy();
            }
            return null;
        } else if (id == 40035) {
            Tracer.log();
            // Hands back the underlying view itself, which may be null.
            return (T) adView;
        }
        // Any id not matched above yields null.
        return null;
    }
}
