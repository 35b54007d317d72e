package app.links;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import checks.Preconditions;
import app.globalsearch.ChangeObserver;

public final class SafeMediatorLiveData<T> extends MediatorLiveData<T> {
    /**
     * Thin wrapper around addSource. The usual MediatorLiveData rules apply, including rejecting a
     * source added again with a different observer.
     */
    public final void observeSource(LiveData source, ChangeObserver onChanged) {
        Preconditions.checkNotNullParameter(source, "source");
        Preconditions.checkNotNullParameter(onChanged, "onChanged");
        addSource(source, onChanged);
    }
}
