// Stand-in for GroMore's com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper: turns the
// callback object the mediation hands over into the function events are sent to (null when it is none).
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public final class AdnAdapterBridgeWrapper {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object callback) {
        return callback instanceof Function ? (Function<SparseArray<Object>, Object>) callback : null;
    }
}
