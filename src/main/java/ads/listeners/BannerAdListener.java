/*
 * Receives banner ad callbacks from the ad SDK and forwards each one to the mediation layer as a
 * SparseArray event. Click, close, exposure and leave-application events go through the callback
 * stored on the controller's current BannerBridge. They are dropped until onADReceive has created
 * a bridge and the mediation side has set that bridge's callback. onADReceive builds the bridge
 * around the controller's banner view and hands it over through the controller's load callback.
 * onNoAD passes the error to AdBannerController.reportError.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public final class BannerAdListener implements UnifiedBannerADListener {
    /**
     * Shared with the code that loads the banner; its bridge field is read afresh on each event
     * because onADReceive replaces it.
     */
    public final AdBannerController controller;

    public BannerAdListener(AdBannerController adBannerController) {
        this.controller = adBannerController;
    }

    @Override
    public final void onADClicked() {
        Tracer.log();
        BannerBridge bannerBridge = this.controller.bridge;
        // Both checks are needed: the bridge is null before the first successful receive, and a
        // new bridge's callback stays null until action 40009 sets it.
        if (bannerBridge != null && bannerBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            // Event code 60004 goes under the same two keys that onADReceive fills by hand, with
            // Void.class as the payload type.
            MediationEvent.fill(60004, sparseArray, -99999987, -99999985, Void.class);
            bannerBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADClosed() {
        Tracer.log();
        BannerBridge bannerBridge = this.controller.bridge;
        if (bannerBridge != null && bannerBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            MediationEvent.fill(60006, sparseArray, -99999987, -99999985, Void.class);
            bannerBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADExposure() {
        Tracer.log();
        BannerBridge bannerBridge = this.controller.bridge;
        if (bannerBridge != null && bannerBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            MediationEvent.fill(60009, sparseArray, -99999987, -99999985, Void.class);
            bannerBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADLeftApplication() {
        Tracer.log();
        BannerBridge bannerBridge = this.controller.bridge;
        if (bannerBridge != null && bannerBridge.callback != null) {
            SparseArray sparseArray = new SparseArray();
            MediationEvent.fill(60012, sparseArray, -99999987, -99999985, Void.class);
            bannerBridge.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADReceive() {
        Tracer.log();
        AdBannerController adBannerController = this.controller;
        // With no load callback nothing happens here, not even bridge creation.
        if (adBannerController.adCallback != null) {
            // Wrap the loaded view so the mediation layer can drive it through the bridge
            UnifiedBannerView unifiedBannerView = adBannerController.bannerView;
            if (unifiedBannerView != null) {
                // Replacing the bridge drops any callback set on the old one, so later events are
                // lost until 40009 reaches the new bridge.
                adBannerController.bridge = new BannerBridge(unifiedBannerView);
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            // If the view was null, the previous bridge is sent here instead, and it may be null.
            sparseArray.put(50005, adBannerController.bridge);
            adBannerController.adCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        Tracer.log();
        AdBannerController.reportError(this.controller, adError);
    }
}
