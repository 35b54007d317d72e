/*
 * Concrete EnumMapping that uses the given map as is.
 */
package app.links;

import java.util.HashMap;

public final class DefaultEnumMapping extends EnumMapping {
    public DefaultEnumMapping(HashMap<Object, Enum<?>> map) {
        super(map);
    }
}
