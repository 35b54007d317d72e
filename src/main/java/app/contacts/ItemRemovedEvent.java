/*
 * Change event carrying the element that ObservableContactList.remove(Object) just removed.
 */
package app.contacts;

import androidx.annotation.NonNull;

public final class ItemRemovedEvent extends ListChangeEvent {

    public final Object value;

    public ItemRemovedEvent(@NonNull Object value) {
        this.value = value;
    }
}
