/*
 * Produces a new random version 4 UUID on each call and returns its standard 36-character text
 * form.
 */
package app.links;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UuidGenerator implements Uniqizer {
    @Override
    public final String newUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }
}
