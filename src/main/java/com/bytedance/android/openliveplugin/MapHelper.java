/*
 * Builds a mutable HashMap that starts with one key-value pair.
 */
package com.bytedance.android.openliveplugin;

import java.util.HashMap;

/** A HashMap holding one entry. */
public final class MapHelper {
    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        // The caller may add more entries to it.
        return map;
    }
}
