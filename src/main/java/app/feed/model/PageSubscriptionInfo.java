/*
 * Immutable holder pairing a page response with two subscription flags, which can turn itself into
 * a persisted Page. toPage copies the response fields across in constructor order and places the
 * holder's own two flags in the subscription slots. equals, hashCode and toString all work over
 * the same three fields, so instances behave as values in sets and maps.
 */
package app.feed.model;

import kotlin.jvm.internal.Intrinsics;

import com.quaranix.messenger.android.io.model.receive.PageItemResponse;
import com.quaranix.messenger.android.io.persistence.data.Page;

public final class PageSubscriptionInfo {

    public final PageItemResponse pageItemResponse;
    public final boolean subscribed;
    public final boolean autoSubscribe;

    public PageSubscriptionInfo(PageItemResponse pageItemResponse, boolean subscribed, boolean autoSubscribe) {
        Intrinsics.checkNotNullParameter(pageItemResponse, "pageItemResponse");
        this.pageItemResponse = pageItemResponse;
        this.subscribed = subscribed;
        this.autoSubscribe = autoSubscribe;
    }

    /**
     * Builds a new Page on each call from positional arguments, so adding or reordering a Page
     * constructor parameter means updating this list in step.
     */
    public final Page toPage() {
        return new Page(
                this.pageItemResponse.getId(),
                this.pageItemResponse.getSlug(),
                this.pageItemResponse.getTypeName(),
                this.pageItemResponse.getCreated(),
                this.pageItemResponse.getDisplayNameInitials(),
                this.pageItemResponse.getDisplayName(),
                this.pageItemResponse.getColor(),
                this.pageItemResponse.getModified(),
                this.pageItemResponse.getPublishDate(),
                this.pageItemResponse.getName(),
                this.pageItemResponse.getDescription(),
                this.pageItemResponse.getUsedLanguage(),
                this.pageItemResponse.getDefaultLanguage(),
                this.pageItemResponse.getPublished(),
                this.pageItemResponse.getCategories(),
                this.pageItemResponse.getImageUrls(),
                this.pageItemResponse.getVisibility(),
                this.pageItemResponse.getAutoSubscribeType(),
                this.pageItemResponse.getUserSubscriptionsCount(),
                this.pageItemResponse.getPublic(),
                this.pageItemResponse.getAppNavigation(),
                this.pageItemResponse.getTopApps(),
                this.subscribed,
                this.autoSubscribe,
                this.pageItemResponse.getAdminIds(),
                this.pageItemResponse.getPermissions(),
                null,
                67108864,
                null);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PageSubscriptionInfo)) {
            return false;
        } else {
            PageSubscriptionInfo other = (PageSubscriptionInfo) object;
            // A null-tolerant response comparison comes first; two holders for the same response
            // still differ if either flag differs.
            if (!Intrinsics.areEqual(this.pageItemResponse, other.pageItemResponse)) {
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with response hash h,
        // subscribed true and autoSubscribe false, the result is (h * 31 + 1231) * 31 + 1237,
        // wrapping silently on overflow.
        int result = this.pageItemResponse.hashCode();
        result = result * 31 + Boolean.hashCode(this.subscribed);
        return result * 31 + Boolean.hashCode(this.autoSubscribe);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PageWithSubscriptionInfo(pageItemResponse=");
        builder.append(this.pageItemResponse);
        builder.append(", subscribed=");
        builder.append(this.subscribed);
        builder.append(", autoSubscribe=");
        builder.append(this.autoSubscribe);
        builder.append(")");
        return builder.toString();
    }

}
