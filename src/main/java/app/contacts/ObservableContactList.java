/*
 * List that forwards every operation to a wrapped delegate list and reports some changes on the
 * changes subject. Only add(Object), remove(Object) and clear publish an event; index-based, bulk
 * and set operations change the delegate with no event, as do writes through subList or the
 * iterators. add and remove emit while holding the delegate's lock, clear emits after releasing
 * it, and reads take no lock.
 */
package app.contacts;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableList;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ObservableContactList implements List, KMutableList {
    public final List delegate;
    /**
     * A PublishSubject, so a subscriber sees only events sent after it subscribes;
     * ContactPagingSource turns each one into a change signal.
     */
    public final PublishSubject changes;

    public ObservableContactList(@NonNull List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The given list is kept by reference, not copied, so edits made to it directly send no
        // events.
        this.delegate = list;
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.changes = subject;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        // Inserting at an index, unlike add(Object), sends no ItemAddedEvent, so observers of
        // changes are not told.
        this.delegate.add(i, obj);
    }

    @Override // java.util.List
    public final boolean addAll(int i, @NonNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.addAll(i, collection);
    }

    @NonNull
    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        return this.delegate.remove(i);
    }

    @NonNull
    @Override // java.util.List
    public final List subList(int i, int i2) {
        // Returns a live view of the delegate; ContactListPagingSource copies it with toList
        // before emitting a page.
        return this.delegate.subList(i, i2);
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        synchronized (this.delegate) {
            this.delegate.clear();
        }
        // Sent on every call, even when the list was already empty.
        this.changes.onNext(ListClearedEvent.INSTANCE);
    }

    @Override // java.util.Collection
    public final boolean contains(Object o) {
        return this.delegate.contains(o);
    }

    @Override // java.util.Collection
    public final boolean containsAll(@NonNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.containsAll(collection);
    }

    @Override // java.util.List
    public final Object get(int i) {
        return this.delegate.get(i);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    @NonNull
    public final Iterator iterator() {
        return this.delegate.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override // java.util.List
    @NonNull
    public final ListIterator listIterator() {
        return this.delegate.listIterator();
    }

    @Override // java.util.Collection
    public final boolean removeAll(@NonNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean retainAll(@NonNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.delegate.retainAll(collection);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        return this.delegate.set(i, obj);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.Collection
    @NonNull
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.Collection
    @NonNull
    public final Object[] toArray(@NonNull Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return CollectionToArray.toArray(this, objArr);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        boolean zAdd;
        // Locking the delegate makes the add and its event one step for other code that
        // synchronizes on the same list; subscribers run inside the lock.
        synchronized (this.delegate) {
            zAdd = this.delegate.add(obj);
            // The event is sent only when the delegate reports a change.
            if (zAdd) {
                this.changes.onNext(new ItemAddedEvent(obj));
            }
        }
        return zAdd;
    }

    @Override // java.util.Collection
    public final boolean addAll(@NonNull Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Bulk add sends no events, e.g. adding three contacts this way leaves changes silent.
        return this.delegate.addAll(collection);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        boolean zRemove;
        synchronized (this.delegate) {
            // Removes the first equal element only; an absent element returns false and sends no
            // event, e.g. removing a contact twice sends one ItemRemovedEvent.
            zRemove = this.delegate.remove(obj);
            if (zRemove) {
                this.changes.onNext(new ItemRemovedEvent(obj));
            }
        }
        return zRemove;
    }
}
