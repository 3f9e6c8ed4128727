// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.pi.IBidding: bidding result notifications.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
