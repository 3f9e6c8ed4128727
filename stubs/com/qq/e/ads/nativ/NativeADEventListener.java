// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.nativ.NativeADEventListener: self-render ad events.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
