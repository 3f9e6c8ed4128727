// Stand-in for GroMore's com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil: a value of the
// wanted type, or the default.
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
