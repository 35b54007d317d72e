/*
 * Builds a new MentionPresenter on each call from the caller's context and lifecycle owner, plus
 * an executor, a coroutine context, a contact DAO, a contact repository, preferences storage and
 * an image loader, all taken from the SwitchingProvider's component.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

import zf.ContactDao;
import kotlin.coroutines.CoroutineContext;
import image.ImageLoader;
import mention.MentionPresenter;
import storage.SharedPrefsStorage;

public final class NotificationManagerFactory {
    public final SwitchingProvider provider;

    public NotificationManagerFactory(SwitchingProvider provider) {
        this.provider = provider;
    }

    public final MentionPresenter createNotificationManager(Context applicationContext,
            androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        SwitchingProvider switchingProvider = this.provider;
        AppComponent component = switchingProvider.component;
        Executor ioExecutor = (Executor) component.dbExecutorProvider.get();
        // The executor comes from dbExecutorProvider and the coroutine context from
        // ioDispatcherProvider, so their local names cross over; the constructor takes the
        // executor third and the context fourth.
        CoroutineContext dbDispatcher = (CoroutineContext) component.ioDispatcherProvider.get();
        ContactDao contactDao = (ContactDao) component.contactDaoProvider.get();
        return new MentionPresenter(applicationContext, lifecycleOwner, ioExecutor, dbDispatcher, contactDao,
                AppComponent.createContactRepository(component),
                (SharedPrefsStorage) component.sharedPrefsStorageProvider.get(),
                (ImageLoader) component.imageLoaderProvider.get());
    }
}
