package app.channel.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.helpers.CommonHelpers;
import app.links.BaseClickableAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Click listener whose kind picks the branch. Kind 5 runs a click only while the adapter's
 * ClickLock is free.
 */
public final class LockedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LockedClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                BaseClickableAdapter adapter = (BaseClickableAdapter) this.first;
                Function0 block = (Function0) this.second;
                List releaseOn = (List) this.third;
                // getAndSet(false) claims the lock, so a second tap is dropped until the lock is
                // released on one of the releaseOn events.
                if (adapter.clickLock.enabled.getAndSet(false)) {
                    LiveData owner = (LiveData) block.invoke();
                    if (owner != null) {
                        CommonHelpers.observeWithLifecycle(owner, adapter.lifecycleOwner,
                                new ChannelObserver(2, adapter, releaseOn));
                    } else {
                        // Nothing to wait for: the lock is released at once.
                        adapter.unlockClicks();
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown click kind: " + this.kind);
        }
    }
}
