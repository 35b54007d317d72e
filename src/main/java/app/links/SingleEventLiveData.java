package app.links;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.channel.ui.ChannelObserver;
import qr.Preconditions;

/**
 * LiveData that records when a value has been set. Every observer is wrapped together with this
 * instance, which gives the wrapper access to valueSet.
 */
public final class SingleEventLiveData extends MutableLiveData {
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        Preconditions.checkNotNullParameter(owner, "owner");
        Preconditions.checkNotNullParameter(observer, "observer");
        super.observe(owner, new ChannelObserver(3, this, observer));
    }

    @Override
    public final void setValue(Object obj) {
        // The flag is raised before dispatch, so wrapped observers already see it during delivery.
        this.valueSet.set(true);
        super.setValue(obj);
    }
}
