package androidx.collection;

import java.util.HashMap;

/** A HashMap holding one entry. */
public final class e {
    public static <K, V> HashMap<K, V> g(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
