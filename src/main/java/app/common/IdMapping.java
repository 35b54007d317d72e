package app.common;

import java.util.Map;

/**
 * Menu item ids to the items they stand for, and back.
 */
public final class IdMapping extends TwoWayMapping<Integer, Object> {

    public IdMapping(Map<Integer, Object> mapping) {
        super(mapping);
    }
}
