/*
 * Stands in for the rx-preferences library (com.f2prateek.rx.preferences3), which no package
 * registry serves. It holds only what the app calls, written from those calls.
 */
package com.f2prateek.rx.preferences3;

import io.reactivex.rxjava3.core.Observable;

/**
 * One stored value, read and written under its key.
 */
public interface Preference<T> {
    /**
     * The stored value, or the default when nothing is stored under the key.
     */
    T get();

    /**
     * Stores value under the key.
     */
    void set(T value);

    /**
     * The stored value now and after each change under the key.
     */
    Observable<T> asObservable();
}
