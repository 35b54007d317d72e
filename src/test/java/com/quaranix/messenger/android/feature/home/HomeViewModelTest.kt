package com.quaranix.messenger.android.feature.home

import android.app.Application
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.comment.NotificationRepository
import app.firebase.CoyoFirebaseDataService
import app.maintenance.MaintenanceInteractor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CurrentUserStateResponse
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import core.FeatureManager
import crash.CrashProxyImpl
import errors.ErrorMapper
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * The home screen's state: the counts behind the tab badges, the tabs the feature flags allow, and
 * the blocking state from terms and maintenance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: CoyoDatabase
    private lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Before
    fun setUp() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        database = Room.inMemoryDatabaseBuilder(context, CoyoDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        sharedPrefsStorage = SharedPrefsStorage(context)
        sharedPrefsStorage.preferences.edit().putString("current_user_id", "me").commit()
    }

    @After
    fun tearDown() {
        database.close()
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * The API of a backend that answers the maintenance question with maintenance and tells
     * whether the user has to accept the terms; it has no notifications to give.
     */
    private fun api(maintenance: Boolean?, hasToAgreeTerms: Boolean = false): CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, _ ->
            when (method.name) {
                "maintenanceStatus" -> Observable.just(Response.success(MaintenanceResponse(maintenance)))
                "getCurrentUserState" -> Single.just(CurrentUserStateResponse(hasToAgreeTerms))
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

    private fun viewModel(maintenance: Boolean? = false, hasToAgreeTerms: Boolean = false): HomeViewModel {
        val api = api(maintenance, hasToAgreeTerms)
        return HomeViewModel(
            Schedulers.trampoline(),
            Dispatchers.Unconfined,
            ViewModelErrorHandler(ErrorMapper(context)),
            sharedPrefsStorage,
            FeatureManager(sharedPrefsStorage),
            database.unreadMessageCountDao(),
            database.contactDao(),
            MaintenanceInteractor(api),
            NotificationRepository(database.notificationDao(), api),
            CoyoFirebaseDataService(CrashProxyImpl(FirebaseCrashlytics.getInstance())),
            database.newColleagueDao(),
            TranslationsRepository(context, api)
        )
    }

    private fun <T> LiveData<T>.current(): T? {
        observeForever { }
        return value
    }

    private fun insert(sql: String, vararg args: Any) {
        database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }
    }

    @Test
    fun badgesCountWhatTheDatabaseHolds() {
        insert("INSERT INTO unread_message_count (count, channelId, contactId) VALUES (?, ?, ?)", 3L, "channel-1", "me")
        insert("INSERT INTO unread_message_count (count, channelId, contactId) VALUES (?, ?, ?)", 2L, "channel-2", "me")
        insert("INSERT INTO unread_message_count (count, channelId, contactId) VALUES (?, ?, ?)", 7L, "channel-1", "someone-else")
        insert("INSERT INTO newColleagues (id, joinedTs, userHasSeen) VALUES (?, ?, ?)", "new-1", 1L, 0)
        insert("INSERT INTO newColleagues (id, joinedTs, userHasSeen) VALUES (?, ?, ?)", "new-2", 2L, 0)
        insert("INSERT INTO newColleagues (id, joinedTs, userHasSeen) VALUES (?, ?, ?)", "seen-1", 3L, 1)
        insert("INSERT INTO notification (id, created, seen) VALUES (?, ?, ?)", "notification-1", 1L, 1)

        val model = viewModel()

        assertEquals(5L, model.unreadMessageCount.current())
        assertEquals(2, model.newColleagueCount.current())
        assertEquals(false, model.unreadNotificationCount.current())

        insert("INSERT INTO notification (id, created, seen) VALUES (?, ?, ?)", "notification-2", 2L, 0)

        assertEquals(true, model.unreadNotificationCount.value)
    }

    @Test
    fun tabsFollowTheFeatureFlags() {
        sharedPrefsStorage.setFeatureFlags(setOf("USE_MESSAGING", "ACCESS_EVENTS"))

        val model = viewModel()

        assertTrue(model.channelsEnabled)
        assertFalse(model.searchEnabled)
        assertFalse(model.contactsEnabled)
        assertTrue(model.appMenuEnabled)
    }

    @Test
    fun maintenanceBlocksTheScreen() {
        val model = viewModel(maintenance = true)

        assertEquals(true, model.blockingState.current())
        assertEquals(false, model.termsRequired.value)
    }

    @Test
    fun noMaintenanceAnswerDoesNotBlock() {
        val model = viewModel(maintenance = null)

        assertEquals(false, model.blockingState.current())
    }

    @Test
    fun termsTheBackendAsksForAreRequired() {
        val model = viewModel(hasToAgreeTerms = true)

        assertEquals(true, model.termsRequired.value)
    }

    @Test
    fun termsToAcceptBlockTheScreenWhenTheyArrive() {
        val model = viewModel()
        model.blockingState.observeForever { }

        sharedPrefsStorage.preferences.edit().putBoolean("has_to_agree_terms", true).commit()

        assertEquals(true, model.termsRequired.value)
        assertEquals(true, model.blockingState.value)
    }
}
