package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A text view of a binding that shows a LiveData<String>: the value set last is shown when the binding executes
 * its pending bindings and, with a lifecycle owner, kept following.
 */
public final class LiveText {
    @NonNull
    private final Observer<String> observer;

    @Nullable
    private LiveData<String> text;

    public LiveText(@NonNull TextView view) {
        observer = view::setText;
    }

    @Nullable
    public LiveData<String> get() {
        return text;
    }

    public void set(@Nullable LiveData<String> text) {
        if (this.text != null) {
            this.text.removeObserver(observer);
        }
        this.text = text;
    }

    public void bind(@Nullable LifecycleOwner lifecycleOwner) {
        if (text == null) {
            observer.onChanged(null);
        } else if (lifecycleOwner != null) {
            text.removeObserver(observer);
            text.observe(lifecycleOwner, observer);
        } else {
            observer.onChanged(text.getValue());
        }
    }
}
