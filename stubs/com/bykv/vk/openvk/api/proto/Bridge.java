// Stand-in for Pangle's com.bykv.vk.openvk.api.proto.Bridge: what the mediation calls with an action code.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface Bridge {
    <T> T call(int code, ValueSet valueSet, Class<T> type);

    SparseArray<Object> get();

    ValueSet values();
}
