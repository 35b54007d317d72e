/*
 * Callable that, for every kind, passes Boolean.TRUE to the view model's attachmentsCache through
 * j and returns Unit, so kind does not change its effect.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChannelRefreshCallable implements Callable {
    public final int kind;
    public final ChannelViewModel model;

    public ChannelRefreshCallable(ChannelViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                model.attachmentsCache.j(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                model.attachmentsCache.j(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
