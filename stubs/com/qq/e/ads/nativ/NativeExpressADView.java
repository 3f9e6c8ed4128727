// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeExpressADView: an empty express ad view
// that shows nothing; render reports its video as played to the end. Bids go to no server.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding, LADI {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        if (mediaListener != null) {
            mediaListener.onVideoStart(this);
            mediaListener.onVideoComplete(this);
        }
    }

    // No auction runs here, so the bid price changes nothing.
    public void setBidECPM(int price) {
    }

    public void destroy() {
        mediaListener = null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
    }
}
