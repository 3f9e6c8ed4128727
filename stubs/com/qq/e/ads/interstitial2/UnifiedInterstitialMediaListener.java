// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * UnifiedInterstitialAD here calls only onVideoComplete, during show; the real SDK also reports
 * the video's start, pauses and errors.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();
}
