package app.links;

import java.util.UUID;

import qr.Preconditions;

public final class UuidGenerator implements Uniqizer {
    @Override
    public final String newUuid() {
        // Random version 4 UUID in the 36-character hyphenated form.
        String uuid = UUID.randomUUID().toString();
        Preconditions.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }
}
