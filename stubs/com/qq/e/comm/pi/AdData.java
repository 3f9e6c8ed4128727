// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.pi.AdData: the data bound to an ad view.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getECPM();

    String getECPMLevel();

    int getAdPatternType();
}
