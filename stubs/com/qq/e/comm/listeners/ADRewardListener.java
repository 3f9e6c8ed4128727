// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.listeners.ADRewardListener: reward granted.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
