/*
 * List item wrapper for one search result, keyed by the wrapped item's id. Equality and hash code
 * follow the wrapped item, so two wrappers of equal items are equal.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import app.contacts.ListItem;

public final class SearchableItem extends ListItem {
    public final Identifiable item;

    public SearchableItem(Identifiable identifiable) {
        // A null item is rejected here, which lets getKey and hashCode dereference it without
        // checks.
        Intrinsics.checkNotNullParameter(identifiable, "item");
        this.item = identifiable;
    }

    @Override
    public final Object getKey() {
        return this.item.getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchableItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((SearchableItem) obj).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchableItem(item=" + this.item + ")";
    }
}
