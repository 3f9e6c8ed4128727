// Stand-in for GroMore's GDT adapter base com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction:
// an adapter answers an action code with the call's values.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class AdnAdapterBaseFunction {
    public abstract <T> T applyFunction(int code, SparseArray<Object> values, Class<T> type);
}
