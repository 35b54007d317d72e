/*
 * Event key for a caller-supplied text, with equality, hashing and printing by that text; it
 * equals only another PreviewStatusKey, never a different key class holding the same text.
 */
package app.feed.model;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewStatusKey extends EventKey {

    public final String value;

    public PreviewStatusKey(String value) {
        super(value);
        // The check has to follow super(value), which Java requires first, so a null reaches the
        // base constructor before the exception is thrown.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PreviewStatusKey)) {
            return false;
        } else {
            PreviewStatusKey other = (PreviewStatusKey) object;
            return Intrinsics.areEqual(this.value, other.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PreviewStatus(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
