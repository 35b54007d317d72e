package app.feature.actions;

import androidx.lifecycle.MutableLiveData;

import app.links.BaseClickableAdapter;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks sharing one class; kind picks the branch.
 */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                Function0 block = (Function0) this.first;
                BaseClickableAdapter adapter = (BaseClickableAdapter) this.second;
                block.invoke();
                // The adapter's own owner is handed back, so the click lock waits for that owner's
                // next release event.
                return new MutableLiveData(adapter.lifecycleOwner);
            default:
                throw new IllegalStateException("Unknown action kind: " + this.kind);
        }
    }
}
