// Stand-in for the Douyin live SDK's com.bytedance.android.live.base.api.ILiveHostContextParam: the host's
// parameters for the live plugin; its Builder collects the host init extras.
package com.bytedance.android.live.base.api;

import java.util.HashMap;
import java.util.Map;

public interface ILiveHostContextParam {
    class Builder {
        public final Map<String, String> hostInitExtra = new HashMap<>();

        public Builder addHostInitExtra(Map<String, String> extra) {
            hostInitExtra.putAll(extra);
            return this;
        }
    }
}
