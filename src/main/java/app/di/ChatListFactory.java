package app.di;

import androidx.lifecycle.LifecycleOwner;

import app.channel.ui.ChatListController;
import app.channel.ui.UploadDismissListener;
import app.chat.ChatDataSource;
import app.realtime.PreviewManager;
import app.realtime.RealtimeConnection;

public final class ChatListFactory {
    public final SwitchingProvider component;

    public ChatListFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * Builds a new ChatListController on each call. The listener and lifecycle owner come from the
     * caller, and the rest from AppComponent providers.
     */
    public final ChatListController createChatList(UploadDismissListener listener, LifecycleOwner lifeCycleOwner) {
        return new ChatListController((ChatDataSource) component.component.chatDataSourceProvider.get(),
                listener,
                (PreviewManager) component.component.previewManagerProvider.get(),
                (RealtimeConnection) component.component.realtimeConnectionProvider.get(),
                lifeCycleOwner);
    }
}
