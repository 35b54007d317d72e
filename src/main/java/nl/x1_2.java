package nl;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * An immutable map built from an array that holds keys and values alternately.
 */
public final class x1_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> entries;

    private x1_2(ImmutableMap<K, V> entries) {
        this.entries = entries;
    }

    /**
     * Reads the first size pairs of alternatingKeysAndValues. A key given twice throws. The last
     * argument is the builder the entries came from, if any; the callers pass null.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> x1_2<K, V> i(int size, Object[] alternatingKeysAndValues, Object builder) {
        ImmutableMap.Builder<K, V> entries = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            K key = (K) alternatingKeysAndValues[2 * i];
            V value = (V) alternatingKeysAndValues[2 * i + 1];
            entries.put(key, value);
        }
        return new x1_2<>(entries.buildOrThrow());
    }

    @Override
    protected Map<K, V> delegate() {
        return entries;
    }
}
