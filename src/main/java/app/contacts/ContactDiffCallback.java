/*
 * Decides, for a list differ, whether two ListItem entries are the same entry and whether their
 * contents match: areItemsSame compares the keys from getKey, and areContentsEqual compares the
 * whole items with equals.
 */
package app.contacts;

import androidx.annotation.NonNull;

import parcel.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContactDiffCallback extends ItemDiffCallback {

    public boolean haveSameContents(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null-safe equals on the items themselves, so content changes are only noticed when
        // subclasses override equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean haveSameKey(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
    }

    @Override // parcel.ItemDiffCallback
    public boolean areItemsSame(Object oldItem, Object newItem) {
        return haveSameKey((ListItem) oldItem, (ListItem) newItem);
    }

    @Override // parcel.ItemDiffCallback
    public boolean areContentsEqual(Object oldItem, Object newItem) {
        return haveSameContents((ListItem) oldItem, (ListItem) newItem);
    }
}
