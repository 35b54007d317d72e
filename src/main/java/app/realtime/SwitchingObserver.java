/*
 * One-shot LiveData observer wrapper. Each change is handed to the wrapped observer. The observer
 * stored in the shared holder is then removed from the live data, even when delivery throws.
 */
package app.realtime;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwitchingObserver implements Observer {
    public final int variant;
    /**
     * Must hold the registered observer before the first change arrives; a null element throws
     * UninitializedPropertyAccessException.
     */
    public final Ref.ObjectRef holder;
    public final Observer observer;
    public final LiveData liveData;
    
    public SwitchingObserver(final Observer observer, final LiveData liveData, final Ref.ObjectRef holder, final int variant) {
        this.variant = variant;
        this.observer = observer;
        this.liveData = liveData;
        this.holder = holder;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Delivers one value, then detaches the internal observer from the live data.
        switch (this.variant) {
            // Every variant value takes the same steps.
            case 0: {
                try {
                    this.observer.onChanged(o);
                } finally {
                    // If the holder is still empty, the exception thrown in finally replaces any
                    // exception the wrapped observer raised.
                    if (this.holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalObserver");
                    }
                    this.liveData.removeObserver((Observer) this.holder.element);
                }
                return;
            }
            default: {
                try {
                    this.observer.onChanged(o);
                } finally {
                    if (this.holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalObserver");
                    }
                    this.liveData.removeObserver((Observer) this.holder.element);
                }
                return;
            }
        }
    }
}
