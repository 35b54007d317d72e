/*
 * Builds the UrlNavigator that createChatViewModel returns, assembling its whole dependency tree
 * inline on each call. Shared services come from the AppComponent inside the held
 * SwitchingProvider. The nested repositories are built from a ProviderModule, cast from that
 * provider's module field, using the same argument lists ServiceProvider uses for the matching
 * types. Every repository passed in is new for each call; only the Navigator and the dispatcher
 * come from the caller.
 */
package app.di;

import android.content.Context;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.coroutines.MainDispatcher;
import app.data.AttachmentRepository;
import app.data.ChannelStore;
import app.data.MessageSender;
import app.data.OutboxStore;
import app.data.SyncStateStore;
import app.data.TrackingRepository;
import app.database.AttachmentDao;
import dao.ChannelDao;
import app.database.ChannelMemberDao;
import app.database.ChannelSettingsDao;
import app.database.MessageDao;
import app.database.UserDao;
import app.domain.AttachmentUploader;
import app.domain.ChannelSyncRepository;
import links.LinkHandler;
import app.domain.UserRepository;
import errors.ViewModelErrorHandler;
import navigation.Navigator;
import app.navigation.UrlNavigator;
import storage.SharedPrefsStorage;
import app.sync.UploadQueue;

public final class ViewModelFactory {
    public final SwitchingProvider component;

    public ViewModelFactory(SwitchingProvider component) {
        this.component = component;
    }

    /**
     * The UrlNavigator constructor takes fifteen arguments in this order: context, storage,
     * navigator, feature manager, uploader, user repository, sender, tracking repository, content
     * mapper, channel sync repository, attachment repository, link handler, the caller's
     * dispatcher, the component's MainDispatcher and the error handler. The two dispatchers share
     * a type, so swapping them would still compile.
     */
    public final UrlNavigator createChatViewModel(Navigator navigator, MainDispatcher dispatcher) {
        Context context = this.component.component.application;
        // Dagger's check throws NullPointerException if the component holds no application, before
        // any repository is built.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        // Top-level arguments such as storage, the link handler and the error handler are read
        // through this reference, while the nested repositories go through module.appComponent
        // instead.
        AppComponent appComponent = this.component.component;
        // Throws ClassCastException unless the provider's module field holds a ProviderModule;
        // every nested repository below depends on this cast.
        ProviderModule module = (ProviderModule) this.component.module;
        // Each nested repository repeats, argument for argument, a builder in ServiceProvider: the
        // AttachmentUploader matches provideUploadRepository, UserRepository matches
        // createUserRepository, MessageSender matches createMessageSender, and TrackingRepository,
        // ChannelSyncRepository and AttachmentRepository match their provide methods. A
        // constructor change must be made in both files. module.createMessageRepository is called
        // twice, once for the uploader and once for ChannelSyncRepository.
        return new UrlNavigator(context,
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                navigator,
                appComponent.createFeatureManager(),
                new AttachmentUploader(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (ViewModelErrorHandler) module.appComponent.errorHandlerProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get(),
                        (UploadQueue) module.appComponent.uploadQueueProvider.get(),
                        module.createMessageRepository(),
                        (ChannelStore) module.appComponent.channelStoreProvider.get(),
                        module.appComponent.createFeatureManager()),
                new UserRepository(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get(),
                        (ViewModelErrorHandler) module.appComponent.errorHandlerProvider.get(),
                        (UserDao) module.appComponent.userDaoProvider.get(),
                        (ChannelDao) module.appComponent.channelDaoProvider.get(),
                        (MainDispatcher) module.appComponent.mainDispatcherProvider.get()),
                new MessageSender(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (MessageDao) module.appComponent.messageDaoProvider.get(),
                        (ChannelDao) module.appComponent.channelDaoProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get(),
                        (ViewModelErrorHandler) module.appComponent.errorHandlerProvider.get(),
                        (MainDispatcher) module.appComponent.mainDispatcherProvider.get(),
                        (OutboxStore) module.appComponent.outboxStoreProvider.get()),
                new TrackingRepository(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get()),
                AppComponent.createContentMapper(appComponent),
                new ChannelSyncRepository(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (ViewModelErrorHandler) module.appComponent.errorHandlerProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get(),
                        (ChannelMemberDao) module.appComponent.channelMemberDaoProvider.get(),
                        (ChannelSettingsDao) module.appComponent.channelSettingsDaoProvider.get(),
                        module.createMessageRepository(),
                        (MainDispatcher) module.appComponent.mainDispatcherProvider.get(),
                        (ChannelStore) module.appComponent.channelStoreProvider.get(),
                        module.appComponent.createFeatureManager(),
                        (SyncStateStore) module.appComponent.syncStateStoreProvider.get()),
                new AttachmentRepository(
                        (CoyoApiInterface) module.appComponent.coyoApiProvider.get(),
                        (SharedPrefsStorage) module.appComponent.sharedPrefsStorageProvider.get(),
                        (ViewModelErrorHandler) module.appComponent.errorHandlerProvider.get(),
                        (CoyoMemoryDatabase) module.appComponent.memoryDatabaseProvider.get(),
                        (AttachmentDao) module.appComponent.attachmentDaoProvider.get(),
                        (MainDispatcher) module.appComponent.mainDispatcherProvider.get(),
                        module.appComponent.createFeatureManager()),
                (LinkHandler) appComponent.linkHandlerProvider.get(),
                dispatcher,
                (MainDispatcher) appComponent.mainDispatcherProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get());
    }
}
