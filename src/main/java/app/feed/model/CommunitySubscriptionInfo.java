/*
 * Immutable holder pairing a community response with two subscription flags, with equality,
 * hashing and printing over all three fields. The constructor rejects a null response through the
 * Kotlin intrinsic check, so hashCode can call response.hashCode() without a null guard.
 */
package app.feed.model;

import kotlin.jvm.internal.Intrinsics;

import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse;

public final class CommunitySubscriptionInfo {

    public final CommunityItemResponse response;
    public final boolean subscribed;
    public final boolean autoSubscribe;

    public CommunitySubscriptionInfo(CommunityItemResponse response, boolean subscribed, boolean autoSubscribe) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.response = response;
        this.subscribed = subscribed;
        this.autoSubscribe = autoSubscribe;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CommunitySubscriptionInfo)) {
            return false;
        } else {
            CommunitySubscriptionInfo other = (CommunitySubscriptionInfo) object;
            // The response is compared first with a null-tolerant equality; the flags are checked
            // only once the responses match.
            if (!Intrinsics.areEqual(this.response, other.response)) {
                return false;
            } else if (this.subscribed != other.subscribed) {
                return false;
            } else {
                return this.autoSubscribe == other.autoSubscribe;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold, (response hash * 31 + subscribed hash) * 31 +
        // autoSubscribe hash, over the same fields equals compares, so equal holders hash alike.
        int result = this.response.hashCode();
        result = result * 31 + Boolean.hashCode(this.subscribed);
        return result * 31 + Boolean.hashCode(this.autoSubscribe);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CommunityWithSubscriptionInfo(response=");
        builder.append(this.response);
        builder.append(", subscribed=");
        builder.append(this.subscribed);
        builder.append(", autoSubscribe=");
        builder.append(this.autoSubscribe);
        builder.append(")");
        return builder.toString();
    }

}
