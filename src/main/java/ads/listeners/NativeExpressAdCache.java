package ads.listeners;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.concurrent.ConcurrentHashMap;

/** The express ad views loaded and not yet destroyed, each with its bridge. */
public final class NativeExpressAdCache {
    public final ConcurrentHashMap<NativeExpressADView, CachedNativeExpressAdBridge> adViews = new ConcurrentHashMap<>();
}
