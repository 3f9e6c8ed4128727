// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.cfg.VideoOption: video play options (defaults only).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
