/*
 * Three-argument callback that casts its arguments to a listener, a Boolean and a stored item,
 * checks only the listener for null, and returns Unit without acting on any of them.
 */
package app.attachment;

import com.quaranix.messenger.android.views.ChatBoxView;

import storage.StoredItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoringCallback implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object listenerObj, Object flagObj, Object itemObj) {
        OnClickTimelineItemListener onClickTimelineItemListener = (OnClickTimelineItemListener) listenerObj;
        ((Boolean) flagObj).booleanValue();
        StoredItem item = (StoredItem) itemObj;
        int defaultValue = ChatBoxView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(onClickTimelineItemListener, "<unused var>");
        return Unit.INSTANCE;
    }
}
