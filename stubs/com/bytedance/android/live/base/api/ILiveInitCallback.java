// Stand-in for the Douyin live SDK's com.bytedance.android.live.base.api.ILiveInitCallback: the live init finished.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
