package androidx.lifecycle;

/**
 * MutableLiveData under the name its callers use: m sets the value on the main thread, j posts it
 * from any thread, d reads the current value.
 */
public class t0_2<T> extends MutableLiveData<T> {
    public t0_2() {
        super();
    }

    public t0_2(T value) {
        super(value);
    }

    public void m(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }
}
