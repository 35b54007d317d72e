package app.home;

import kotlin.Unit;

import com.quaranix.messenger.android.feature.home.HomeActivity;

import core.SearchHost;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import reflection.TimelineStrings;

public final class MessageForwarder implements Function1 {
    public final int variant;
    public final SearchHost target;

    public MessageForwarder(SearchHost target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SearchHost target = this.target;
        switch (variant) {
            case 0: {
                String message = (String) obj;
                TimelineStrings[] delegatedProperties = HomeActivity.delegatedProperties;
                MessageView messageView = (MessageView) target;
                Intrinsics.checkNotNull(message);
                messageView.showMessage(message);
                break;
            }
            default: {
                String message = (String) obj;
                TimelineStrings[] delegatedProperties = HomeActivity.delegatedProperties;
                MessageView messageView = (MessageView) target;
                Intrinsics.checkNotNull(message);
                messageView.showMessage(message);
                break;
            }
        }
        return unit;
    }
}
