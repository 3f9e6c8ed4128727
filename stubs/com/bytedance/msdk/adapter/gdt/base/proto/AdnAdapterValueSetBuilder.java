// Stand-in for GroMore's com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder: copies a
// ValueSet into the SparseArray form the adapters read.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        SparseArray<Object> array = new SparseArray<>();
        if (valueSet != null) {
            for (int key : valueSet.keys()) {
                array.put(key, valueSet.objectValue(key, Object.class));
            }
        }
        return array;
    }
}
