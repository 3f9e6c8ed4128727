/*
 * Serves a loaded interstitial to the mediation layer after loading: InterstitialLoaderBridge
 * creates one per ad on onADReceive and sends display events to its callback. call converts the
 * ValueSet, and applyFunction dispatches on the code to read price data, show the ad in an
 * Activity, report bidding results, or destroy the ad. The ad field is the only shared state; once
 * destroy clears it, reads return defaults and actions do nothing.
 */
package ads.listeners;

import android.app.Activity;
import android.util.SparseArray;

import tracing.Tracer;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;
import java.util.function.Function;

import bidding.LossReasonParser;

public final class InterstitialShowBridge extends AdnAdapterBaseFunction implements Bridge {

    /**
     * Set by 40009; the loader's listener reads it for open, exposure, click, leave and close
     * events, which are lost while it is null.
     */
    public Function<SparseArray<Object>, Object> callback;
    /**
     * Compared by identity in InterstitialLoaderBridge to decide whether this bridge can be
     * reused, and cleared by 40011.
     */
    public UnifiedInterstitialAD ad;

    public InterstitialShowBridge(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    @Override
    public final <T> T applyFunction(int code, SparseArray<Object> value, Class<T> type) {
        if (code == 40003) {
            // Returns -1 when no ad is held.
            int ecpm = -1;
            if (ad != null) {
                ecpm = ad.getECPM();
            }
            Tracer.log();
            return (T) Integer.valueOf(ecpm);
        }
        if (code == 40004) {
            String ecpmLevel = "";
            if (ad != null) {
                ecpmLevel = ad.getECPMLevel();
            }
            Tracer.log();
            return (T) ecpmLevel;
        }
        if (code == 40008) {
            Activity activity = MediationValueUtil.objectValue(value.get(50008),
                    Activity.class, null);
            if (ad != null && activity != null) {
                Tracer.log();
                // Uses show rather than the full-screen call, and only when both an ad and an
                // Activity under key 50008 are present.
                ad.show(activity);
            }
            return null;
        } else if (code == 40009) {
            callback = AdnAdapterBridgeWrapper.covertToFunction(
                    MediationValueUtil.objectValue(value.get(50009), Object.class, null));
            return null;
        } else if (code == 40010) {
            Boolean isReady = false;
            if (ad != null) {
                isReady = ad.isValid();
            }
            Tracer.log();
            return (T) isReady;
        } else if (code == 40011) {
            Tracer.log();
            if (ad != null) {
                ad.destroy();
                // With the field cleared, the loader's identity check fails, so its next
                // onADReceive builds a new show bridge.
                ad = null;
            }
            return null;
        } else if (code == 40012) {
            Boolean isDestroyed = ad == null;
            Tracer.log();
            return (T) isDestroyed;
        } else if (code == 40013) {
            // A missing price is sent as 0.
            int price = MediationValueUtil.objectValue(value.get(50007), Integer.class,
                    0);
            Tracer.log();
            if (ad != null) {
                ad.sendWinNotification(price);
            }
            return null;
        } else if (code == 40014) {
            Map<String, Object> loss = MediationValueUtil.objectValue(value.get(50010),
                    Map.class, null);
            Tracer.log();
            if (loss != null && ad != null) {
                int ecpmLoss = LossReasonParser.parse(
                        loss.get("bidding_lose_reason"));
                // Only a positive parsed loss reason triggers the loss notification.
                if (ecpmLoss > 0) {
                    ad.sendLossNotification(0, ecpmLoss,
                            null);
                }
            }
            return null;
        } else if (code == 40015) {
            Object extra = null;
            if (ad != null) {
                extra = ad.getExtraInfo();
            }
            Tracer.log();
            return (T) extra;
        } else if (code == 40021) {
            int adPatternType = 0;
            if (ad != null) {
                adPatternType = ad.getAdPatternType();
            }
            Tracer.log();
            return (T) Integer.valueOf(adPatternType);
        }

        return null;
    }

    @Override
    public <T> T call(int inner, ValueSet extra, Class<T> type) {
        // The result passes through without a type check, because the type argument is unused.
        return applyFunction(inner, AdnAdapterValueSetBuilder.converToSparseArray(extra), type);
    }

    @Override
    public final SparseArray<Object> get() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
