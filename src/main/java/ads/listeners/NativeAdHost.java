package ads.listeners;

/** NativeAdHolder under the name NativeAdEventForwarder uses. */
public class NativeAdHost extends NativeAdHolder {
    public void onAdClicked() {
        notifyClicked();
    }
}
