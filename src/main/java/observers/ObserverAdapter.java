package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function observe a LiveData: every value is passed on to the function. kind is the
 * number the call site was given; every kind forwards the value the same way.
 */
public final class ObserverAdapter<T> implements Observer<T> {
    public final Function1<? super T, ?> function;

    public ObserverAdapter(int kind, Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        this.function.invoke(value);
    }
}
