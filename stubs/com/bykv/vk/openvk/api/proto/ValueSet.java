// Stand-in for Pangle's com.bykv.vk.openvk.api.proto.ValueSet: the keyed values of a mediation call.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    Set<Integer> keys();

    <T> T objectValue(int key, Class<T> type);
}
