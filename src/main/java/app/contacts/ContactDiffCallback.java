package app.contacts;

import androidx.annotation.NonNull;

import parcel.ItemDiffCallback;

import checks.Preconditions;

/**
 * Two rows are the same item when their getKey() values match. Whether the content changed is
 * decided by comparing the whole items.
 */
public abstract class ContactDiffCallback extends ItemDiffCallback {

    public boolean haveSameContents(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        Preconditions.checkNotNullParameter(oldItem, "oldItem");
        Preconditions.checkNotNullParameter(newItem, "newItem");
        return Preconditions.areEqual(oldItem, newItem);
    }

    public boolean haveSameKey(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
        Preconditions.checkNotNullParameter(oldItem, "oldItem");
        Preconditions.checkNotNullParameter(newItem, "newItem");
        return Preconditions.areEqual(oldItem.getKey(), newItem.getKey());
    }

    /**
     * These casts assume every element in the diffed list is a ListItem.
     */
    @Override // parcel.ItemDiffCallback
    public boolean areItemsSame(Object oldItem, Object newItem) {
        return haveSameKey((ListItem) oldItem, (ListItem) newItem);
    }

    @Override // parcel.ItemDiffCallback
    public boolean areContentsEqual(Object oldItem, Object newItem) {
        return haveSameContents((ListItem) oldItem, (ListItem) newItem);
    }
}
