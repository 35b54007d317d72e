package app.globalsearch;

import androidx.lifecycle.Observer;

/**
 * Called with each new value of a source that a SafeMediatorLiveData follows.
 */
public interface ChangeObserver<T> extends Observer<T> {
}
