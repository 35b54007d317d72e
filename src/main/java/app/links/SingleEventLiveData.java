/*
 * LiveData that delivers each set value at most once: setValue raises a flag, and the observer
 * wrapper clears the flag on delivery.
 */
package app.links;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, value -> {
            // compareAndSet lets only the first delivery after a set through. A redelivery to a
            // new observer, or a second observer, finds false and gets nothing.
            if (valueSet.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public final void setValue(T obj) {
        this.valueSet.set(true);
        super.setValue(obj);
    }
}
