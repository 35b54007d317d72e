/*
 * Builds ChatListController instances: the image loader, preview manager and upload queue come
 * from the AppComponent inside the held SwitchingProvider, and the listener and lifecycle owner
 * come from the caller.
 */
package app.di;

import androidx.lifecycle.LifecycleOwner;

import app.channel.ui.ChatListController;
import app.channel.ui.UploadDismissListener;
import image.ImageLoader;
import app.realtime.PreviewManager;
import app.realtime.FileUploader;

public final class ChatListFactory {
    public final SwitchingProvider component;

    public ChatListFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * Each call makes a new controller, and only the listener and lifecycle owner differ from call
     * to call.
     */
    public final ChatListController createChatList(UploadDismissListener listener, LifecycleOwner lifeCycleOwner) {
        return new ChatListController((ImageLoader) component.component.imageLoaderProvider.get(),
                listener,
                (PreviewManager) component.component.previewManagerProvider.get(),
                (FileUploader) component.component.uploadQueueProvider.get(),
                lifeCycleOwner);
    }
}
