package app.launch;

import com.quaranix.messenger.android.io.model.receive.EventType;

/**
 * Maps each event type to the case number that LaunchRouter's switch uses.
 */
final class EventTypeMappings {
    static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$EventType[EventType.CHANNEL_MESSAGE.ordinal()] = 1;
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$EventType[EventType.BLOG_ARTICLE.ordinal()] = 2;
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$EventType[EventType.TIMELINE_ITEM.ordinal()] = 3;
    }
}
