/*
 * Forwards an SDK reward event, with its reward map under key 50010, to the callback of the
 * InterstitialBridge it was built with; nothing is sent while that callback is null.
 */
package ads.listeners;

import android.util.SparseArray;

import tracing.Tracer;

import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

public final class RewardForwarder implements ADRewardListener {
    public final InterstitialBridge bridge;

    public RewardForwarder(InterstitialBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onReward(Map<String, Object> map) {
        Tracer.log();
        if (this.bridge.callback != null) {
            var array = new SparseArray<Object>();
            MediationEvent.fill(60007, array, -99999987, -99999985, Void.class);
            array.put(50010, map);
            this.bridge.callback.apply(array);
        }
    }
}
