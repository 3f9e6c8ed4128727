/*
 * Exposes one loaded UnifiedBannerView to the mediation SDK through the Bridge interface. call
 * turns the incoming ValueSet into a SparseArray and hands it to applyFunction, which dispatches
 * on an integer action code. Some codes read from the view (the view itself, validity, extra info,
 * eCPM, eCPM level), and some act on it (destroy, win and loss notices). Code 40009 stores the
 * event callback that BannerAdListener later invokes. A null view yields fallback values instead
 * of an exception, and unknown codes return null.
 */
package ads.listeners;

import android.util.SparseArray;

import bidding.LossReasonParser;
import tracing.Tracer;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;
import java.util.function.Function;

public final class BannerBridge extends AdnAdapterBaseFunction implements Bridge {
    public final UnifiedBannerView bannerView;
    /**
     * Null until action 40009; BannerAdListener skips events while it is null.
     */
    public Function<SparseArray<Object>, Object> callback;

    public BannerBridge(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> cls) {
        int reason;
        Map map;
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (i == 40035) {
            return (T) unifiedBannerView;
        }
        if (i == 40010) {
            // With no view the answer is Boolean.FALSE rather than null.
            T cast = (T) (unifiedBannerView != null ? Boolean.valueOf(unifiedBannerView.isValid()) : Boolean.FALSE);
            Tracer.log();
            return cast;
        } else if (i == 40011) {
            Tracer.log();
            if (unifiedBannerView != null) {
                unifiedBannerView.destroy();
                return null;
            }
        } else if (i == 40013) {
            // The bid price sits under key 50007, and 0 is passed as the default for a missing
            // value.
            int price = MediationValueUtil.objectValue(sparseArray.get(50007), Integer.class, 0).intValue();
            Tracer.log();
            if (unifiedBannerView != null) {
                unifiedBannerView.sendWinNotification(price);
                return null;
            }
        } else if (i == 40014) {
            Map loss = MediationValueUtil.objectValue(sparseArray.get(50010), Map.class, null);
            Tracer.log();
            // A loss notice goes out only when there is a loss map, a view and a parsed reason
            // above 0; the price argument is sent as 0.
            if (!(loss == null || unifiedBannerView == null || (reason = LossReasonParser.parse(loss.get("bidding_lose_reason"))) <= 0)) {
                unifiedBannerView.sendLossNotification(0, reason, null);
            }
        } else if (i == 40009) {
            // Overwrites any earlier callback, wrapping the raw object found under key 50009 as a
            // Function.
            this.callback = AdnAdapterBridgeWrapper.covertToFunction(MediationValueUtil.objectValue(sparseArray.get(50009), Object.class, null));
        } else if (i == 40015) {
            if (unifiedBannerView != null) {
                map = unifiedBannerView.getExtraInfo();
            } else {
                map = null;
            }
            Tracer.log();
            return (T) map;
        } else if (i == 40003) {
            // -1 stands in the result when there is no view; 40004 likewise falls back to an empty
            // string.
            T cast2 = (T) Integer.valueOf(unifiedBannerView != null ? unifiedBannerView.getECPM() : -1);
            Tracer.log();
            return cast2;
        } else if (i == 40004) {
            T cast3 = (T) (unifiedBannerView != null ? unifiedBannerView.getECPMLevel() : "");
            Tracer.log();
            return cast3;
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public final SparseArray<Object> get() {
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public final ValueSet values() {
        return null;
    }
}
