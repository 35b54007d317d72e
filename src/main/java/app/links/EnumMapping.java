/*
 * Two-way lookup between raw values and enum constants. The given map serves value-to-enum
 * lookups. A second map, produced lazily by a factory that receives this mapping, serves
 * enum-to-value lookups, and it is built on the first toValue call.
 */
package app.links;

import java.util.HashMap;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;
import kb.TextJoiner;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TaskDispatcher;

public abstract class EnumMapping {
    public final Lazy lazyReverseMap;
    public final Map<Object, Enum<?>> mapping;

    public EnumMapping(HashMap<Object, Enum<?>> map) {
        Intrinsics.checkNotNullParameter(map, "mapping");
        this.mapping = map;
        this.lazyReverseMap = LazyKt.lazy(new TaskDispatcher(this, 29));
    }

    public final Enum<?> toEnum(Object value) {
        Enum<?> mapped = this.mapping.get(value);
        if (mapped != null) {
            return mapped;
        }
        // An unmapped value, including null unless null is a key, fails with
        // IllegalArgumentException instead of returning null.
        throw new IllegalArgumentException(TextJoiner.join("unknown associated enum value ", value));
    }

    public final Object toValue(Enum<?> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object obj = ((Map) this.lazyReverseMap.getValue()).get(value);
        // Throws NullPointerException when the enum has no entry in the lazily built map.
        Intrinsics.checkNotNull(obj);
        return obj;
    }
}
