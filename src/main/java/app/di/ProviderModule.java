package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.SingleCheck;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.channel.ui.GroupChannelComponent;
import app.channel.ui.SingleChannelComponent;
import app.domain.MessageRepository;
import errors.ViewModelErrorHandler;
import storage.SharedPrefsStorage;

import javax.inject.Provider;

/**
 * The activity-level component. It holds the activity and the activity-scoped factories of
 * SwitchingProvider's group 0; each factory is built on its first get() and then kept for the
 * life of this component.
 */
public final class ProviderModule implements ActivityComponent, GeneratedComponent, SingleChannelComponent,
        GroupChannelComponent, ViewComponentManager.ViewComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {
    public final AppComponent appComponent;

    /**
     * The same application component as appComponent, under the name the activity injectors read.
     */
    public final AppComponent component;

    /**
     * The activity this component was built for.
     */
    public final Activity module;

    public final Provider homePresenterFactory;

    public final Provider topicRepositoryFactory;

    public final Provider viewModelFactory;

    public final Provider controllerFactory;

    public final Provider fileDownloaderFactory;

    public final Provider fragmentFactory;

    public final Provider workerFactory;

    public final Provider chatListFactory;

    public ProviderModule(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.component = appComponent;
        this.module = activity;
        // The position given to each SwitchingProvider is its case in group 0.
        this.homePresenterFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 0, 0));
        this.topicRepositoryFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 1, 0));
        this.viewModelFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 2, 0));
        this.controllerFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 4, 0));
        this.fileDownloaderFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 5, 0));
        this.fragmentFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 6, 0));
        this.workerFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 7, 0));
        this.chatListFactory = SingleCheck.provider(new SwitchingProvider(appComponent, this, 8, 0));
    }

    /**
     * The views of this activity build their components from the application component.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl(appComponent);
    }

    /**
     * The activity's view models are built by the application component, as those of the other
     * screens are.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return appComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new MessageRepository on every call, wired like ServiceProvider's.
     */
    public final MessageRepository createMessageRepository() {
        return new MessageRepository(
                (CoyoApiInterface) appComponent.coyoApiProvider.get(),
                (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get(),
                (CoyoMemoryDatabase) appComponent.memoryDatabaseProvider.get(),
                (ViewModelErrorHandler) appComponent.errorHandlerProvider.get());
    }
}
