// Stand-in for GDT (Tencent ads SDK) com.qq.e.comm.managers.setting.GlobalSetting: global SDK settings.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, String> extraUserData = new HashMap<>();

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.putAll(data);
    }
}
