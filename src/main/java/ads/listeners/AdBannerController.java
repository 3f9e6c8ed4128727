package ads.listeners;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * One banner load for the mediation layer: the loaded view, the bridge built on it, and the
 * callback that hears the load result.
 */
public final class AdBannerController {
    public BannerBridge bridge;
    public Function<SparseArray<Object>, Object> adCallback;
    public UnifiedBannerView bannerView;

    /** Reports a failed load (60001) with its error under 50006. */
    public static void reportError(AdBannerController controller, AdError adError) {
        if (controller.adCallback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorInfo(adError));
            controller.adCallback.apply(array);
        }
    }
}
