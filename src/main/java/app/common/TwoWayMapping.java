package app.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one mapping that is looked up both ways: the value of a key, and the key of a value.
 */
public class TwoWayMapping<K, V> {
    private final Map<K, V> values;
    private final Map<V, K> keys = new HashMap<>();

    public TwoWayMapping(Map<K, V> values) {
        this.values = values;
        for (Map.Entry<K, V> entry : values.entrySet()) {
            keys.put(entry.getValue(), entry.getKey());
        }
    }

    /** The value of key, null when key is not mapped. */
    public final V get(K key) {
        return values.get(key);
    }

    /** The key of value, null when value is not mapped. */
    public final K keyOf(V value) {
        return keys.get(value);
    }
}
