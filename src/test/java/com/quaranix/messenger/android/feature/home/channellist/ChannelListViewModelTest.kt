package com.quaranix.messenger.android.feature.home.channellist

import ag.Contact
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.comment.ChannelRepository
import app.comment.MessageRepository
import app.entity.MessageCreator
import app.links.UuidGenerator
import app.realtime.ModelSyncer
import app.sync.SyncMarkerDaoFactory
import app.model.ChannelListItem
import app.entity.UnreadMessageCount
import channels.ChannelsRepository
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import core.FeatureManager
import errors.ErrorMapper
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * The messages tab and a group's details, over the stored channels, colleagues and unread counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: CoyoDatabase
    private val prefs = SharedPrefsStorage(context)
    private val memberUpdates = mutableListOf<Pair<String, List<String>>>()

    private val api: CoyoApiInterface =
        Proxy.newProxyInstance(CoyoApiInterface::class.java.classLoader, arrayOf(CoyoApiInterface::class.java)) { _, method, args ->
            when (method.name) {
                "getContacts" -> Single.just(emptyList<Contact>())
                "updateChannelMembers" -> {
                    @Suppress("UNCHECKED_CAST")
                    memberUpdates += args[0] as String to args[1] as List<String>
                    Completable.complete()
                }
                "getTranslations" -> Single.never<Map<String, String>>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as CoyoApiInterface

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
            .setQueryExecutor { it.run() }
            .setTransactionExecutor { it.run() }
            .build()
        prefs.preferences.edit().putString("current_user_id", "me").commit()
        listOf(contact("me", "Me"), contact("anna", "Anna Berg"), contact("ben", "Ben Kohl")).forEach(database.contactDao()::insertContact)
        database.channelDao().insert(MessageCreator("single-1", ChannelType.SINGLE, null, null, 100L, null, listOf("me", "anna"), false, false))
        database.channelDao().insert(MessageCreator("group-1", ChannelType.GROUP, "Design team", null, 200L, null, listOf("me", "anna", "ben"), false, false))
        database.unreadMessageCountDao().insert(UnreadMessageCount(3L, "single-1", "me"))
    }

    @After
    fun tearDown() {
        database.close()
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun contact(id: String, displayName: String) = Contact(
        id, null, null, null, displayName, true, false,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null,
        false, null, 0L, emptyMap(), null, null, null, true
    )

    private fun errorHandler() = ViewModelErrorHandler(ErrorMapper(context))

    @Test
    fun channelsAreListedLatestFirstWithTheirNamesAndUnreadCounts() {
        val model = ChannelListViewModel(
            Schedulers.trampoline(),
            ContactsInteractor(api, database.contactDao()),
            database.channelDao(),
            database.unreadMessageCountDao(),
            database.channelPinDao(),
            prefs,
            errorHandler(),
            FeatureManager(prefs),
            TranslationsRepository(context, api)
        )
        var items = emptyList<ChannelListItem>()
        model.channelItems.observeForever { items = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Design team" to 0L, "Anna Berg" to 3L), items.map { it.title to it.unreadCount })
    }

    @Test
    fun removingAGroupMemberUpdatesTheBackendAndTheStoredChannel() {
        val model = ChannelGroupDetailsViewModel(
            Schedulers.trampoline(),
            ContactsInteractor(api, database.contactDao()),
            errorHandler(),
            prefs,
            database.channelDao(),
            ChannelsRepository(api),
            TranslationsRepository(context, api),
            MessageRepository(database, UuidGenerator()).let { messages ->
                ModelSyncer(api, messages, ChannelRepository(database, SyncMarkerDaoFactory(prefs), prefs, messages), database, prefs, Dispatchers.Unconfined)
            },
            SavedStateHandle(mapOf("channelId" to "group-1"))
        )
        var members = emptyList<String>()
        model.members.observeForever { contacts -> members = contacts.map { it.displayName } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Anna Berg", "Ben Kohl"), members)

        model.removeMember("ben")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("group-1" to listOf("me", "anna")), memberUpdates)
        assertEquals(listOf("Anna Berg"), members)
    }
}
