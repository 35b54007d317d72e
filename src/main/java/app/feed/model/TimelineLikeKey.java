/*
 * Event key built from any non-null text; it equals another TimelineLikeKey exactly when the texts
 * are equal, and takes its hash from that text.
 */
package app.feed.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineLikeKey extends EventKey {

    public final String value;

    public TimelineLikeKey(String value) {
        super(value);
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
        } else if (!(object instanceof TimelineLikeKey)) {
            return false;
        } else {
            TimelineLikeKey other = (TimelineLikeKey) object;
            return Intrinsics.areEqual(this.value, other.value);
        }
    }

    @Override
    public final int hashCode() {
        // Equal texts give equal hashes, which matches equals; value is never null here because
        // the constructor rejects null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TimelineLike(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
