package ads.listeners;

/** NativeAdHolder under the name NativeAdListener uses. */
public class NativeAdContainer extends NativeAdHolder {
    public void handleClick() {
        notifyClicked();
    }
}
