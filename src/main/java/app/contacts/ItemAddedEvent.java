/*
 * Change event carrying the element that ObservableContactList.add just appended.
 */
package app.contacts;

import androidx.annotation.NonNull;

public final class ItemAddedEvent extends ListChangeEvent {

    public final Object value;

    public ItemAddedEvent(@NonNull Object value) {
        this.value = value;
    }
}
