package ads.listeners;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A self-render native ad shared with the mediation layer: the callback its events go to. A click
 * is sent as 60004 when a callback is set.
 */
public class NativeAdHolder {
    public Function<SparseArray<Object>, Object> callback;

    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            MediationEvent.fill(60004, array, -99999987, -99999985, Void.class);
            callback.apply(array);
        }
    }
}
