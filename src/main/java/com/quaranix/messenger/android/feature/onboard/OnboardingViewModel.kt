/*
 * Drives the onboarding flow: choosing a domain, loading its login options, signing in with
 * username and password or a web sign-in provider, and changing an enforced password. setDomain
 * normalises and stores the domain and then loads the login options; that result decides between
 * the error, web login and provider selection screens. The credential login runs backend calls one
 * after another, then registers the device, syncs models and loads permissions. Each outcome is
 * posted to LiveData fields that the screens observe. Rx work is kept in disposables and coroutine
 * work in a SupervisorJob; onCleared ends both.
 */
package com.quaranix.messenger.android.feature.onboard

import android.content.res.Resources
import android.os.Build
import android.webkit.WebStorage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

import social.SocialReactionsRepository
import translations.TranslationsRepository

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import errors.ViewModelErrorHandler

import pc.BaseViewModel
import core.FeatureManager

import app.links.SingleEventLiveData

import app.onboarding.OnboardingScreenState
import app.onboarding.ResourceStatus
import app.onboarding.TimelineScreenState

import app.realtime.ModelSyncer
import app.realtime.PermissionManager
import app.realtime.SettingsManager

import wf.ContactsInteractor
import wf.LoginInteractor

import storage.SharedPrefsStorage

/**
 * Observers read the flow through the posted LiveData fields. The read-only aliases session,
 * accountRepository and observeScheduler expose three of the injected dependencies.
 */
class OnboardingViewModel(
    val sharedPrefsStorage: SharedPrefsStorage,
    private val interactor: LoginInteractor,
    private val contactsInteractor: ContactsInteractor,
    private val apiInterface: CoyoApiInterface,
    private val schedulerMainThread: Scheduler,
    private val webStorage: WebStorage,
    private val settingsManager: SettingsManager,
    private val errorHandler: ViewModelErrorHandler,
    private val coyoMemoryDatabase: CoyoMemoryDatabase,
    private val coyoDatabase: CoyoDatabase,
    private val dbDispatcher: CoroutineContext,
    private val modelSyncer: ModelSyncer,
    private val permissionManager: PermissionManager,
    private val featureManager: FeatureManager,
    private val translationsRepository: TranslationsRepository,
    private val socialReactionsRepository: SocialReactionsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * A SupervisorJob keeps one failing coroutine from cancelling its siblings. onCleared replaces
     * the job after cancelling it, because launch in a cancelled scope would not run.
     */
    private var job: CompletableJob = SupervisorJob()

    /**
     * Every Rx subscription started here is added to this container so that onCleared can dispose
     * all of them.
     */
    val disposables = CompositeDisposable()

    /** The stored session: the backend host, tokens and preferences of the signed-in user. */
    val session: SharedPrefsStorage
        get() = sharedPrefsStorage

    /** The backend's sign-in steps. */
    val accountRepository: LoginInteractor
        get() = interactor

    /** Where answers of the backend are handled: the main thread. */
    val observeScheduler: Scheduler
        get() = schedulerMainThread

    /**
     * Set to true when a domain check or login starts, and back to false on both success and
     * failure.
     */
    val loading = SingleEventLiveData<Boolean>()

    val screenState = SingleEventLiveData<OnboardingScreenState>()
    val errorMessage = SingleEventLiveData<Int>()
    val selectedAuthProvider = SingleEventLiveData<AuthProvider>()
    /**
     * Starts as NONE so observers see a defined state before any AppUpdateForcedException sets
     * APP_UPDATE.
     */
    val appUpdateState =
        SingleEventLiveData<TimelineScreenState>().apply { value = TimelineScreenState.NONE }

    val suggestedDomains = MutableLiveData<List<String>>().apply { value = emptyList() }

    /**
     * Filled only by handleLoginError when the backend reports a blocked user.
     */
    var blockedMessage = MutableLiveData<String>()

    /**
     * True once the login options of the entered domain are loaded, so the login can go on.
     */
    val domainReady = SingleEventLiveData<Boolean>()

    /**
     * Posted once a login went through, with the session stored and synced.
     */
    val signedIn = SingleEventLiveData<Boolean>()

    /**
     * The backend's sign-in providers besides username and password, as last loaded.
     */
    val authProviders = MutableLiveData<List<AuthProvider>>().apply { value = emptyList() }

    /**
     * The normalised domain the login goes to; empty until one was entered.
     */
    val hostname: String
        get() = sharedPrefsStorage.domain

    // region construction and initialisation
    init {
        // A stored session whose password has to be changed first skips the welcome screen
        if (sharedPrefsStorage.isLoggedIn() &&
            (!sharedPrefsStorage.isPasswordChanged() || sharedPrefsStorage.isPasswordExpired()) &&
            sharedPrefsStorage.isPasswordChangeEnforced()
        ) {
            // The init block runs in declaration order, after the fields above it and before the
            // translated labels below. postValue hands the first screen state to the main thread.
            screenState.postValue(OnboardingScreenState.ENFORCE_PASSWORD_CHANGE)
        } else {
            screenState.postValue(OnboardingScreenState.WELCOME)
        }
    }

    /**
     * Each label is the LiveData that BaseViewModel's translatedText returns for a string
     * resource, so screens bind the text instead of resolving resources themselves.
     */
    val letsGoButtonText: LiveData<String> = translatedText(R.string.onboarding_lets_go_button)
    val privacyPolicyText: LiveData<String> = translatedText(R.string.shared_privacy_policy)
    val onboardingHeadline: LiveData<String> = translatedText(R.string.onboarding_headline)
    val loginHeadline: LiveData<String> = translatedText(R.string.auth_login_headline)
    val orSeparatorText: LiveData<String> = translatedText(R.string.auth_or_separator)
    val userAccountHint: LiveData<String> = translatedText(R.string.auth_login_user_account_hint)
    val forgotPasswordButtonText: LiveData<String> = translatedText(R.string.auth_forgot_password_button)
    val passwordHint: LiveData<String> = translatedText(R.string.auth_login_password_hint)
    val signInButtonText: LiveData<String> = translatedText(R.string.auth_sign_in_button)
    val yourDomainHint: LiveData<String> = translatedText(R.string.auth_your_domain_hint)
    val domainHeadline: LiveData<String> = translatedText(R.string.auth_domain_headline)
    val continueButtonText: LiveData<String> = translatedText(R.string.shared_continue)
    val domainHint: LiveData<String> = translatedText(R.string.auth_domain_hint)
    val changePasswordHeadline: LiveData<String> = translatedText(R.string.auth_change_password_headline)
    val oldPasswordTitle: LiveData<String> =
        translatedText(R.string.auth_change_password_old_password_title)
    val newPasswordTitle: LiveData<String> =
        translatedText(R.string.auth_change_password_new_password_title)
    val confirmPasswordTitle: LiveData<String> =
        translatedText(R.string.auth_change_password_confirm_password_title)
    val changePasswordButtonText: LiveData<String> = translatedText(R.string.auth_change_password_button)
    val hostNotReachableError: LiveData<String> =
        translatedText(R.string.auth_login_host_not_reachable_error)
    val hostNotFoundError: LiveData<String> = translatedText(R.string.auth_login_host_not_found_error)

    companion object {
        fun normalizeDomain(domainInput: String): String {
            var domain = domainInput.trim()

            domain = when {
                domain.startsWith("http://", ignoreCase = true) -> domain.substring("http://".length)
                domain.startsWith("https://", ignoreCase = true) -> domain.substring("https://".length)
                else -> domain
            }

            // The second trim removes spaces that sat right after the scheme.
            domain = domain.trim().substringBefore('/')

            // A bare workspace name gets the default hosting suffix
            if (!domain.contains(".")) {
                domain += ".workspace.example"
            }

            return domain
        }
    }

    /**
     * clear disposes the subscriptions but keeps the container usable for later additions.
     */
    override fun onCleared() {
        disposables.clear()
        job.cancel()
        job = SupervisorJob()
    }

    /**
     * Coroutines started with launch in this class run on dbDispatcher and end when job is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    fun updateTranslations(
        resources: Resources,
        customTranslationUpdatesCallBack: () -> Unit
    ) {
        // Only the custom translations are loaded here; the callback is handed to the repository
        // to call when they update.
        translationsRepository.loadCustomTranslations(customTranslationUpdatesCallBack)
    }

    /**
     * Picks the API context for the web sign-in from whether the stored session supports an SSO
     * callback: "api" when it does, otherwise "web". The provider and the WEB_LOGIN screen are
     * posted only after that, so the screen finds the context already set.
     */
    fun onAuthProviderSelected(authProvider: AuthProvider) {
        if (sharedPrefsStorage.isSsoCallbackSupported) {
            sharedPrefsStorage.apiContext = "api"
        } else {
            sharedPrefsStorage.apiContext = "web"
        }

        selectedAuthProvider.postValue(authProvider)
        screenState.postValue(OnboardingScreenState.WEB_LOGIN)
    }

    /**
     * Returns true when the error was turned into a message or state the user sees. False tells
     * the caller to pass the error to errorHandler. Branches are tried from top to bottom, so the
     * IOException branch only gets IO failures that no branch above it claimed.
     */
    fun handleLoginError(e: Throwable): Boolean = when (e) {
        is BackendVersionNotSupportedException -> {
            errorMessage.postValue(R.string.auth_domain_server_version_not_supported)
            true
        }
        is NotFoundException -> {
            errorMessage.postValue(R.string.shared_unknown_host_exception)
            true
        }
        is AppUpdateForcedException -> {
            appUpdateState.postValue(TimelineScreenState.APP_UPDATE)
            true
        }
        is IOException -> {
            errorMessage.postValue(R.string.shared_unknown_host_exception)
            true
        }
        is UnauthorizedException -> {
            errorMessage.postValue(R.string.auth_login_unauthorized_error)
            true
        }
        is BadRequestException -> {
            // Not claimed here, so the caller passes it to the generic handler.
            false
        }
        is UserBlockedException -> {
            // Takes the largest non-zero block time. For example, 0 hours and 5 minutes gives the
            // minutes plural with a quantity of 5. Without an errorResponse, or with every unit at
            // zero, the generic blocked text is used. The current value of the chosen LiveData is
            // what gets posted.
            blockedMessage.postValue((e.errorResponse?.run {
                when {
                    blockedHours > 0 -> translatedPlural(
                        R.plurals.auth_login_user_blocked_hours_error,
                        blockedHours.toInt(),
                        blockedHours
                    )
                    blockedMinutes > 0 -> translatedPlural(
                        R.plurals.auth_login_user_blocked_minutes_error,
                        blockedMinutes.toInt(),
                        blockedMinutes
                    )
                    blockedSeconds > 0 -> translatedPlural(
                        R.plurals.auth_login_user_blocked_seconds_error,
                        blockedSeconds.toInt(),
                        blockedSeconds
                    )
                    else -> translatedText(R.string.auth_login_user_blocked_error)
                }
            } ?: translatedText(R.string.auth_login_user_blocked_error)).value)
            true
        }
        else -> false
    }

    fun login(
        username: CharSequence,
        password: CharSequence,
        errorCallback: (Boolean, Int) -> Unit
    ) {
        // Earlier errors are cleared and the form is told there is no error before anything new is
        // checked.
        errorHandler.clear()
        errorCallback(false, 0)

        // Blank input, such as "   ", fails locally without a network call.
        if (username.isBlank() || password.isBlank()) {
            errorCallback(true, R.string.auth_login_invalid_credentials_error)
            return
        }

        loading.postValue(true)

        // Each attempt gets a new client id. It has to be stored before registerDevice runs,
        // because registerDevice reads it from storage.
        val clientId = UUID.randomUUID().toString()
        sharedPrefsStorage.clientId = clientId

        featureManager.reset()

        // The sources run one after another; only the last result is passed on
        disposables.add(
            Single.concatArray(
                interactor.checkVersion(),
                interactor.webLogin(
                    username.toString(),
                    password.toString()
                ),
                interactor.checkVersion(),
                contactsInteractor.loadCurrentUser().doOnSuccess { sharedPrefsStorage.setCurrentUserId(it.id) },
                contactsInteractor.loadContacts()
            )
                .lastOrError()
                .flatMap { registerDevice() }
                .flatMap { modelSyncer.syncAll() }
                .flatMap { permissionManager.load().onErrorComplete().toSingleDefault(Unit) }
                .observeOn(schedulerMainThread)
                .doOnSuccess { loading.postValue(false) }
                .subscribeBy(
                    onSuccess = { signedIn.postValue(true) },
                    onError = { throwable ->
                        loading.postValue(false)

                        if (!handleLoginError(throwable)) {
                            // errorCallback is passed as context so the generic handler can report
                            // back to the form.
                            errorHandler.handleError(
                                throwable,
                                context = errorCallback
                            )
                        }
                    }
                )
        )
    }

    /**
     * Registers the device for push only when both a push token and a client id are stored.
     * Otherwise it returns Unit at once, so the login chain goes on without registering. map
     * discards the response body.
     */
    fun registerDevice(): Single<Unit> = sharedPrefsStorage.clientId
        .let { clientId ->
            val pushToken = sharedPrefsStorage.pushToken

            if (pushToken.isNotBlank() && clientId.isNotBlank()) {
                apiInterface.registerDevice(
                    clientId,
                    RegisterDeviceRequest(
                        modelName = "${Build.BRAND} ${Build.MODEL}",
                        pushToken = pushToken
                    )
                )
                    .map { }
            } else {
                Single.just(Unit)
            }
        }

    fun setDomain(domain: String, cacheDir: File, errorCallback: (Boolean) -> Unit) {
        // Clears any earlier error before the new input is checked.
        errorCallback(false)

        if (domain.isBlank()) {
            errorCallback(true)
            return
        }

        // Lower-casing with Locale.US keeps the comparison with the stored domain free of case and
        // locale rules.
        val sanitizedDomain = normalizeDomain(domain).lowercase(Locale.US)

        loading.postValue(true)

        // A different domain means a different backend, so model data, session and user data are
        // cleared. Entering the same domain again keeps the session.
        if (sanitizedDomain != sharedPrefsStorage.domain) {
            launch { modelSyncer.cleanInstance() }
            sharedPrefsStorage.clearSession()
            sharedPrefsStorage.clearUserData()
        }

        // The domain is stored before the options load starts.
        sharedPrefsStorage.domain = sanitizedDomain

        launch {
            // loadLoginOptions returns a Result. loading is reset before it is unpacked, so both
            // success and failure hide the progress.
            val loginOptions = interactor.loadLoginOptions(cacheDir)

            loading.postValue(false)

            loginOptions.fold(
                onSuccess = {
                    authProviders.postValue(it)
                    domainReady.postValue(true)
                    screenState.postValue(
                        when (it.size) {
                            // No login options is an error. A single option goes straight to its
                            // web login, and several let the user choose.
                            0 -> OnboardingScreenState.ERROR
                            // With exactly one provider, onAuthProviderSelected sets the API
                            // context and posts that provider as the selected one.
                            1 -> OnboardingScreenState.WEB_LOGIN.also { _ -> onAuthProviderSelected(it.single()) }
                            else -> OnboardingScreenState.AUTH_SELECTION
                        }
                    )
                },
                onFailure = { throwable ->
                    if (handleLoginError(throwable).not()) {
                        // Unlike the credential login, this passes errorMessage so the generic
                        // handler can post its text there.
                        errorHandler.handleError(
                            throwable, errorMessage, context = errorCallback
                        )
                    }
                }
            )
        }
    }

    /**
     * The domain screen's next step: the domain as typed goes through setDomain, and domainReady
     * tells whether its login options could be loaded.
     */
    fun builtDomainUrl(domainInput: String) {
        // Only failures are forwarded here. Success arrives as domainReady true from setDomain,
        // and the initial errorCallback(false) is ignored.
        setDomain(domainInput, interactor.cacheDir) { failed ->
            if (failed) {
                domainReady.postValue(false)
            }
        }
    }

    /**
     * The login form's submit. hostname is the domain entered before; without one there is no
     * backend to ask. A refused login shows its message through errorMessage.
     */
    fun login(username: String, password: String, hostname: String) {
        // Only blankness of the hostname argument is checked; the login itself goes to the stored
        // domain.
        if (hostname.isBlank()) {
            errorMessage.postValue(R.string.auth_login_host_not_found_error)
            return
        }
        login(username, password) { failed, messageRes ->
            if (failed) {
                errorMessage.postValue(messageRes)
            }
        }
    }

    /**
     * Replaces the signed-in user's password. The returned LiveData gets Complete or Failed once.
     */
    fun changePassword(password: String): LiveData<ResourceStatus.Status> {
        // Each call gets its own LiveData, so results of separate attempts do not mix.
        val status = SingleEventLiveData<ResourceStatus.Status>()
        disposables.add(
            apiInterface.changePassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerMainThread)
                .subscribeBy(
                    onComplete = {
                        sharedPrefsStorage.setPasswordChanged()
                        status.postValue(ResourceStatus.Status.Complete)
                    },
                    onError = { throwable ->
                        errorHandler.handle(throwable)
                        status.postValue(ResourceStatus.Status.Failed)
                    }
                )
        )
        return status
    }
}
