/*
 * Builds a ContactSearchViewModel whose paged list of new colleagues is read straight from the
 * database. It gathers services from three components reached through its ComponentProvider: the
 * provider's appComponent, the AppModule's appComponent and the scope's appComponent. It prepares
 * a parameterized Room query for recently joined active contacts, maps each row, and pages the
 * rows 20 at a time on the database executor. The resulting LiveData goes to the view model with
 * the other services and the caller's flag.
 */
package app.di;

import com.quaranix.messenger.android.io.api.CoyoApiInterface;

import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import zf.ContactDao;
import app.db.NewColleagueDao;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.paging.DataSource;
import java.util.concurrent.Executor;
import errors.ViewModelErrorHandler;
import androidx.paging.LivePagedListBuilder;
import app.listing.ContactSearchViewModel;
import app.listing.MessagingLambda;
import androidx.paging.PagedList;
import androidx.paging.PagedList;
import wf.ContactsInteractor;
import io.reactivex.rxjava3.core.Scheduler;
import storage.SharedPrefsStorage;
import translations.TranslationsRepository;

public final class ColleaguesListFactory {
    public final ComponentProvider provider;

    public ColleaguesListFactory(ComponentProvider provider) {
        this.provider = provider;
    }

    /**
     * includeActiveColleagues passes through to the view model unchanged and has no effect on the
     * query built here.
     */
    public final ContactSearchViewModel createColleaguesPagedList(boolean includeActiveColleagues) {
        ComponentProvider componentProvider = this.provider;
        Scheduler scheduler = (Scheduler) componentProvider.appComponent.schedulerProvider.get();
        // This API and contact DAO come from the AppModule's component, while the error handler
        // and contact DAO fetched below come from the provider's appComponent.
        AppComponent moduleComponent = componentProvider.module.appComponent;
        CoyoApiInterface api = (CoyoApiInterface) moduleComponent.apiInterfaceProvider.get();
        ContactsInteractor colleagueDataSource =
                new ContactsInteractor(api, (ContactDao) moduleComponent.contactDaoProvider.get());
        AppComponent appComponent = componentProvider.appComponent;
        ViewModelErrorHandler viewModelErrorHandler = (ViewModelErrorHandler) appComponent.errorHandlerProvider.get();
        ContactDao contactDao = (ContactDao) appComponent.contactDaoProvider.get();
        ProviderModule providerModule = componentProvider.scope;
        AppComponent scopeComponent = providerModule.appComponent;
        NewColleagueDao newColleaguesDao = (NewColleagueDao) scopeComponent.newColleaguesDaoProvider.get();
        Executor dbExecutor = (Executor) scopeComponent.dbExecutorProvider.get();
        // getClass() is called only so that a null module, or a null DAO at the second call below,
        // throws NullPointerException here; the result is not used.
        providerModule.module.getClass();
        Intrinsics.checkNotNullParameter(newColleaguesDao, "newColleaguesDao");
        Intrinsics.checkNotNullParameter(dbExecutor, "dbExecutor");
        // Bound as parameter 1, so the seven-day window is measured from the moment this method
        // runs. A contact who joined 3 days earlier gives a difference of 259200000, which is
        // below 604800000, so that contact is listed.
        long currentTimeMillis = System.currentTimeMillis();
        newColleaguesDao.getClass();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Active contacts who joined within the last seven days, unseen ones first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT c.* FROM newColleagues AS n JOIN contact AS c ON (n.id = c.id) WHERE ? - n.joinedTs < 604800000 AND c.active = 1 ORDER BY n.userHasSeen ASC, n.joinedTs DESC", 1);
        query.bindLong(1, currentTimeMillis);
        DataSource.Factory dataSourceFactory = newColleaguesDao.getNewColleagues(query).map(contact -> new MessagingLambda(11).invoke(contact));
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        PagedList.Config.Builder configBuilder = new PagedList.Config.Builder();
        // Pages hold 20 items; every other PagedList setting keeps the builder's default.
        configBuilder.setPageSize(20);
        PagedList.Config config = configBuilder.build();
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(dbExecutor, "fetchExecutor");
        // Page reads run on dbExecutor, and the main thread delivers their results.
        LiveData pagedList = new LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(dbExecutor).build();
        // A second DAO and executor are fetched from the provider's appComponent for the view
        // model; the paged query above used the pair from the scope's component.
        NewColleagueDao newColleaguesDao2 = (NewColleagueDao) appComponent.newColleaguesDaoProvider.get();
        Executor dbExecutor2 = (Executor) appComponent.dbExecutorProvider.get();
        SharedPrefsStorage sharedPrefsStorage2 = (SharedPrefsStorage) appComponent.sharedPrefsStorageProvider.get();
        TranslationsRepository translationsRepository =
                (TranslationsRepository) appComponent.translationsRepositoryProvider.get();
        return new ContactSearchViewModel(scheduler, colleagueDataSource, viewModelErrorHandler, contactDao, pagedList,
                newColleaguesDao2, dbExecutor2, sharedPrefsStorage2, includeActiveColleagues, translationsRepository);
    }
}
