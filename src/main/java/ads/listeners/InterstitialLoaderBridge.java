/*
 * Creates and loads a unified interstitial ad for the mediation layer, then relays the SDK's
 * lifecycle events back as SparseArray messages. Commands arrive through call and applyFunction:
 * 40017 builds the ad from a position id and an Activity, 40018 to 40020 set video options, 40025
 * sets SDK-wide user data, and 40002 stores the load callback and starts the load. The listener
 * then answers: a successful load hands a new or reused InterstitialShowBridge to the load
 * callback, while open, exposure, click, leave and close events go to that show bridge's own
 * callback. The configuration and load commands act only after 40017 has created an ad.
 */
package ads.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import tracing.Tracer;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.function.Function;

import util.ThreadGuard;

public final class InterstitialLoaderBridge extends AdnAdapterBaseFunction implements Bridge {

    /**
     * Created by 40017 and read by the listener and by the show bridge check; nothing in this
     * class clears it.
     */
    public UnifiedInterstitialAD ad;
    /**
     * Load-stage callback set by 40002; it receives the success or failure message.
     */
    public Function<SparseArray<Object>, Object> callback;
    /**
     * Display events are routed through this bridge's callback, which is set by sending 40009 to
     * the show bridge rather than to this class.
     */
    public InterstitialShowBridge showBridge;

    /**
     * The anonymous listener reads callback, showBridge and ad from the enclosing instance at
     * event time, so it sees whatever 40017 and 40002 last stored.
     */
    public final UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
        @Override
        public final void onADReceive() {
            Tracer.log();
            if (callback != null) {
                // Built once per ad and then reused: after 40017 replaces the ad, the next
                // onADReceive hands back a new bridge holding the new ad.
                if (showBridge == null || showBridge.ad != ad) {
                    showBridge = new InterstitialShowBridge(ad);
                }
                // Success message: key -99999987 carries 60008, key 50005 carries the show bridge,
                // and key -99999985 is put explicitly as null.
                var array = new SparseArray<Object>();
                array.put(-99999987, 60008);
                array.put(-99999985, null);
                array.put(50005, showBridge);
                callback.apply(array);
            }
        }

        @Override
        public final void onNoAD(AdError adError) {
            Tracer.log();
            // Failure goes only to the load callback, with the SDK error wrapped in AdErrorInfo
            // under 50006; no show bridge is built.
            if (callback != null) {
                var array = new SparseArray<Object>();
                array.put(-99999987, 60001);
                array.put(-99999985, null);
                array.put(50006,
                        new AdErrorInfo(adError));
                callback.apply(array);
            }
        }

        @Override
        public final void onADOpened() {
            Tracer.log();
            // Events that arrive before onADReceive has built a show bridge, or before 40009 has
            // set its callback, are dropped.
            if (showBridge != null && showBridge.callback != null) {
                var array = new SparseArray<Object>();
                MediationEvent.fill(60011, array, -99999987, -99999985, Void.class);
                showBridge.callback.apply(array);
            }
        }

        @Override
        public final void onADExposure() {
            Tracer.log();
            if (showBridge != null && showBridge.callback != null) {
                var array = new SparseArray<Object>();
                MediationEvent.fill(60009, array, -99999987, -99999985, Void.class);
                showBridge.callback.apply(array);
            }
        }

        @Override
        public final void onADClicked() {
            Tracer.log();
            if (showBridge != null && showBridge.callback != null) {
                var array = new SparseArray<Object>();
                MediationEvent.fill(60004, array, -99999987, -99999985, Void.class);
                showBridge.callback.apply(array);
            }
        }

        @Override
        public final void onADLeftApplication() {
            Tracer.log();
            if (showBridge != null && showBridge.callback != null) {
                var array = new SparseArray<Object>();
                MediationEvent.fill(60012, array, -99999987, -99999985, Void.class);
                showBridge.callback.apply(array);
            }
        }

        @Override
        public final void onADClosed() {
            Tracer.log();
            if (showBridge != null && showBridge.callback != null) {
                var array = new SparseArray<Object>();
                MediationEvent.fill(60006, array, -99999987, -99999985, Void.class);
                showBridge.callback.apply(array);
            }
        }

        // Caching and render outcomes are not forwarded to any callback.
        @Override
        public void onVideoCached() {

        }

        @Override
        public void onRenderSuccess() {

        }

        @Override
        public void onRenderFail() {

        }
    };

    @Override
    public final <T> T applyFunction(int code, SparseArray<Object> value, Class<T> type) {
        if (code == 40017) {
            String posId = MediationValueUtil.objectValue(value.get(50000),
                    String.class, null);
            Context context = MediationValueUtil.objectValue(value.get(10000),
                    Context.class, null);
            Tracer.log();
            // Only an Activity context builds an ad; any other or null context leaves the field
            // unchanged, so later commands act on an earlier ad or on none.
            if (context instanceof Activity) {
                ad = new UnifiedInterstitialAD((Activity) context, posId,
                        listener);
                // The ad has already been constructed when this check runs, so the thread it
                // checks is the one that built the ad.
                if (!Thread.currentThread().getName().equals("gm_t_main")) {
                    ThreadGuard.checkThread(context, InterstitialLoaderBridge.class.getName());
                }
            }
            return null;
        } else if (code == 40018) {
            Map<String, Object> extra = MediationValueUtil.objectValue(value.get(50010),
                    Map.class, null);
            Tracer.log();
            // A default VideoOption is used unless the extra map holds a VideoOption under
            // key_gdt_video_option, so whenever an ad exists this command sets its video option.
            VideoOption videoOption = new VideoOption.Builder().build();
            if (extra != null && extra.get("key_gdt_video_option") instanceof VideoOption) {
                videoOption = (VideoOption) extra.get("key_gdt_video_option");
            }
            if (ad != null) {
                ad.setVideoOption(videoOption);
            }
            return null;
        } else if (code == 40019) {
            Map<String, Object> extra = MediationValueUtil.objectValue(value.get(50010),
                    Map.class, null);
            Tracer.log();
            int duration;
            // The value must be a boxed Integer above zero: a map entry of 30 sets a maximum of
            // 30, while 0, a negative number or a Long leaves the ad unchanged.
            if (extra != null && extra.get("key_gdt_max_video_duration") instanceof Integer
                    && (duration = (int) extra.get("key_gdt_max_video_duration")) > 0) {
                if (ad != null) {
                    ad.setMaxVideoDuration(duration);
                }
            }
            return null;
        } else if (code == 40020) {
            Map<String, Object> extra = MediationValueUtil.objectValue(value.get(50010),
                    Map.class, null);
            Tracer.log();
            int duration;
            // Same rule as 40019, applied to the minimum; duration is assigned only after the
            // instanceof test passes, so the cast cannot throw.
            if (extra != null && extra.get("key_gdt_min_video_duration") instanceof Integer
                    && (duration = (int) extra.get("key_gdt_min_video_duration")) > 0) {
                if (ad != null) {
                    ad.setMinVideoDuration(duration);
                }
            }
            return null;
        } else if (code == 40002) {
            Object loadCallback = MediationValueUtil.objectValue(value.get(10004),
                    Object.class, null);
            Tracer.log();
            // Without an ad the callback is not stored either, so no load result ever reaches the
            // caller.
            if (ad != null) {
                callback = AdnAdapterBridgeWrapper.covertToFunction(loadCallback);
                ad.loadAD();
            }
            return null;
        } else if (code == 40025) {
            Map extra = MediationValueUtil.objectValue(value.get(50010),
                    Map.class, null);
            Tracer.log();
            if (extra != null) {
                // The raw map goes to GlobalSetting, which is SDK-wide rather than tied to this
                // ad.
                GlobalSetting.setExtraUserData(extra);
            }
            return null;
        }

        return null;
    }

    @Override
    public final SparseArray<Object> get() {
        return null;
    }

    @Override
    public <T> T call(int inner, ValueSet extra, Class<T> type) {
        // The result of applyFunction is discarded and null returned, which loses nothing here
        // because every branch above returns null.
        applyFunction(inner, AdnAdapterValueSetBuilder.converToSparseArray(extra), type);
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
