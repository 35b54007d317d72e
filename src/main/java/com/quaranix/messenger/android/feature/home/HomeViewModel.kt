package com.quaranix.messenger.android.feature.home

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.quaranix.bocconnect.engage.android.R
import app.comment.NotificationRepository
import translations.TranslationsRepository
import zf.ContactDao
import app.db.NewColleagueDao
import app.dao.UnreadMessageCountDao
import pc.BaseViewModel
import core.FeatureManager
import errors.ViewModelErrorHandler
import app.firebase.CoyoFirebaseDataService
import app.home.SelectedTab
import app.maintenance.MaintenanceInteractor
import storage.SharedPrefsStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    mainScheduler: Scheduler,
    coroutineCtx: CoroutineContext,
    viewModelErrorHandler: ViewModelErrorHandler,
    sharedPrefsStorage: SharedPrefsStorage,
    featureManager: FeatureManager,
    unreadMessageCountDao: UnreadMessageCountDao,
    contactDao: ContactDao,
    maintenanceInteractor: MaintenanceInteractor,
    notificationRepository: NotificationRepository,
    coyoFirebaseDataService: CoyoFirebaseDataService,
    newColleagueDao: NewColleagueDao,
    translationsRepository: TranslationsRepository,
) : BaseViewModel(translationsRepository), CoroutineScope {

    private val mainScheduler = mainScheduler
    private val coroutineCtx = coroutineCtx
    private val errorHandler = viewModelErrorHandler
    private val sharedPrefsStorage = sharedPrefsStorage
    private val featureManager = featureManager
    private val unreadMessageCountDao = unreadMessageCountDao
    private val contactDao = contactDao
    private val maintenanceInteractor = maintenanceInteractor
    private val notificationRepository = notificationRepository
    private val newColleagueDao = newColleagueDao
    private val translationsRepository = translationsRepository

    val intents = MutableLiveData<Intent>()

    /**
     * Coroutines launched in this scope are children of this job and run on the injected context.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    private val disposables = CompositeDisposable()

    /**
     * Clearing the disposables ends the terms-required subscription.
     */
    override fun onCleared() {
        disposables.clear()
    }

    val blockingState = MediatorLiveData<Boolean>().apply { value = false }
    val termsRequired = MutableLiveData<Boolean>().apply { value = false }

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val errorMessage = MutableLiveData<String?>()

    val selectedTab: MutableLiveData<SelectedTab> = MutableLiveData<SelectedTab>().apply { value = SelectedTab.HOME }

    /**
     * Each observation is created on first access and then reused for the ViewModel's lifetime.
     */
    val unreadMessageCount by lazy { unreadMessageCountDao.observeUnreadCount(sharedPrefsStorage.currentUserId()) }
    val unreadNotificationCount by lazy { notificationRepository.observeUnreadCount() }
    val newColleagueCount by lazy { newColleagueDao.observeCount() }
    val contactCount by lazy { contactDao.observeCount() }
    /**
     * Feature flags are read once on first access and are not refreshed afterwards.
     */
    val channelsEnabled by lazy { featureManager.isChannelsEnabled() }
    val searchEnabled by lazy { featureManager.isSearchEnabled() }
    val contactsEnabled by lazy { featureManager.isContactsEnabled() }
    val appMenuEnabled by lazy { featureManager.isAppMenuEnabled() }

    init {
        // The maintenance stream is created only when read, which first happens below when it is
        // added as a source.
        val maintenanceActive = lazy { maintenanceInteractor.observeMaintenanceMode() }

        // A failing preference stream counts as terms not required. Each value is moved onto
        // mainScheduler because the LiveData value is set directly.
        disposables += sharedPrefsStorage.observeSystemWideTermsRequired()
            .onErrorReturnItem(false)
            .flatMap { required -> Observable.just(required).observeOn(mainScheduler) }
            .subscribe({ termsRequired.value = it }, { viewModelErrorHandler.handleError(it) })

        // The backend tells whether terms wait for the user; the stream above passes it on.
        disposables += maintenanceInteractor.api.getCurrentUserState()
            .subscribeOn(Schedulers.io())
            .subscribe({ sharedPrefsStorage.setHasToAgreeTerms(it.hasToAgreeTerms) }, { viewModelErrorHandler.report(it) })

        // The bell shows whether the backend has unseen notifications; offline the stored ones count.
        launch { runCatching { notificationRepository.refresh() } }

        // Handler errors are mirrored into errorMessage for the view.
        viewModelErrorHandler.errors.observeForever { errorMessage.value = it }

        // blockingState takes the value of whichever source emitted last; it is not an OR of both.
        // For example, terms true and then maintenance false leaves it false.
        blockingState.addSource(termsRequired) { blockingState.value = it }
        blockingState.addSource(maintenanceActive.value) { blockingState.value = it }
    }

    @JvmField
    val maintenanceMessage = translatedText(R.string.maintenance_mode_message)
    val sharedNoPermissionSubtitle = translatedText(R.string.shared_no_permission_subtitle)

    val a11yNotifications = translatedText(R.string.a11y_notifications)
    val a11yNewNotificationsAvailable = translatedText(R.string.a11y_new_notifications_available)
    val a11yProfile = translatedText(R.string.a11y_profile)
    val a11yTabHome = translatedText(R.string.a11y_tab_home)
    val a11yTabChannels = translatedText(R.string.a11y_tab_channels)
    val a11yTabSearch = translatedText(R.string.a11y_tab_search)
    val a11yTabContacts = translatedText(R.string.a11y_tab_contacts)
    val a11yTabAppMenu = translatedText(R.string.a11y_tab_app_menu)

}
