/*
 * Watches a LifecycleOwner and sets a ClickLock's flag to true the first time a listed release
 * event arrives together with a changed lifecycle state, then stops watching. The constructor
 * records the current state and registers itself, so events reach it at once. Every annotated
 * handler funnels into handleEvent with its own event. The destroy handler also unregisters, so
 * the observer is dropped when its lifecycle ends.
 */
package app.links;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickLockObserver implements LifecycleObserver {
    public final ClickLock clickLock;
    public final LifecycleOwner lifecycleOwner;
    public Lifecycle.State lastState;
    public final List releaseOn;

    public ClickLockObserver(ClickLock clickLock, LifecycleOwner lifecycleOwner, List releaseOn) {
        Intrinsics.checkNotNullParameter(clickLock, "clickLock");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(releaseOn, "releaseOn");
        this.clickLock = clickLock;
        this.lifecycleOwner = lifecycleOwner;
        this.releaseOn = releaseOn;
        // Read before addObserver, so the first event is compared with the state at creation.
        this.lastState = lifecycleOwner.getLifecycle().getCurrentState();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    // Releases the lock once the lifecycle state changes on one of the release events.
    public final void handleEvent(Lifecycle.Event event) {
        LifecycleOwner owner = this.lifecycleOwner;
        // Both tests are needed. For example, with releaseOn [ON_RESUME] and lastState RESUMED, a
        // repeat call in the same state does nothing. An ON_PAUSE then moves lastState to STARTED,
        // and the following ON_RESUME sees RESUMED, which differs, so it releases.
        if (owner.getLifecycle().getCurrentState() != this.lastState && this.releaseOn.contains(event)) {
            this.clickLock.enabled.set(true);
            owner.getLifecycle().removeObserver(this);
        }
        // Updated on every call, whether or not it released, so the next event is measured against
        // this one.
        this.lastState = owner.getLifecycle().getCurrentState();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public final void onAny() {
        // Passes ON_ANY itself, so this path releases only if releaseOn lists ON_ANY.
        handleEvent(Lifecycle.Event.ON_ANY);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        handleEvent(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        handleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        handleEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        handleEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        handleEvent(Lifecycle.Event.ON_STOP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void removeObserver() {
        handleEvent(Lifecycle.Event.ON_DESTROY);
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }
}
