package app.realtime;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.u0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Wraps observer: each value is forwarded, then the internal observer held in holder is removed
 * from liveData.
 */
public final class SwitchingObserver implements u0_2 {
    public final int variant;
    public final Ref.ObjectRef holder;
    public final u0_2 observer;
    public final o0_2 liveData;
    
    public SwitchingObserver(final u0_2 observer, final o0_2 liveData, final Ref.ObjectRef holder, final int variant) {
        this.variant = variant;
        this.observer = observer;
        this.liveData = liveData;
        this.holder = holder;
    }
    
    @Override
    public final void d(final Object o) {
        // Delivers one value, then detaches the internal observer from the live data.
        switch (this.variant) {
            case 0: {
                // The finally block removes the internal observer even if the wrapped observer
                // throws.
                try {
                    this.observer.d(o);
                } finally {
                    // holder must be filled before any value arrives; if it is null,
                    // UninitializedPropertyAccessException names internalObserver.
                    if (this.holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalObserver");
                    }
                    this.liveData.k((u0_2) this.holder.element);
                }
                return;
            }
            // Every variant other than 0 takes exactly the same path as case 0.
            default: {
                try {
                    this.observer.d(o);
                } finally {
                    if (this.holder.element == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("internalObserver");
                    }
                    this.liveData.k((u0_2) this.holder.element);
                }
                return;
            }
        }
    }
}
