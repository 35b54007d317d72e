/*
 * MediatorLiveData whose observeSource rejects null arguments and then registers the source
 * through addSource, so onChanged follows that source while the mediator is active.
 */
package app.links;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.globalsearch.ChangeObserver;

public final class SafeMediatorLiveData<T> extends MediatorLiveData<T> {
    public final void observeSource(LiveData source, ChangeObserver onChanged) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        addSource(source, onChanged);
    }
}
