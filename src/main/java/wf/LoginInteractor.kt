package wf

import com.quaranix.messenger.android.io.api.OnboardApiInterface
import android.content.Context
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.UserBlockedResponse
import com.quaranix.messenger.android.io.model.receive.VersionResponse
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.UnauthorizedException
import com.quaranix.messenger.android.io.network.exceptions.UserBlockedException
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messaging.AuthRepository
import retrofit2.HttpException
import storage.SharedPrefsStorage
import java.io.File

/**
 * The steps of signing in to the backend at the stored domain. Refusals of the backend reach the
 * caller as the login exceptions of io.network.exceptions; other failures keep their own type.
 */
class LoginInteractor(
    private val context: Context,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val authRepository: AuthRepository,
    private val moshi: Moshi
) {

    /** The stored session the sign-in steps read and fill. */
    val session: SharedPrefsStorage
        get() = sharedPrefsStorage

    /** The backend's sign-in and session API. */
    val api: OnboardApiInterface
        get() = authRepository.api

    /**
     * The app's cache, which belongs to the backend it was filled from.
     */
    val cacheDir: File
        get() = context.cacheDir

    /**
     * Fails with BackendVersionNotSupportedException when the backend is older than this app
     * supports.
     */
    fun checkVersion(): Single<VersionResponse> = authRepository.api.getVersion()
        .subscribeOn(Schedulers.io())
        .map { version ->
            if (!AuthRepository.isSupported(version)) {
                throw BackendVersionNotSupportedException
            }
            version
        }
        .doOnSuccess { sharedPrefsStorage.setBackendVersion(it) }
        .onErrorResumeNext { Single.error(loginError(it)) }

    /**
     * Signs in with username and password; on success the session counts as signed in. The
     * interceptors leave a signed-out request alone, so the session cookie of the answer is kept
     * here, and the session's CSRF token is fetched once the session counts as signed in. Whether
     * the backend makes the user change the password before going on is kept as well.
     */
    fun webLogin(username: String, password: String): Single<WebLoginResponse> =
        authRepository.api.login(username, password)
            .subscribeOn(Schedulers.io())
            .map<WebLoginResponse> { response ->
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                response.headers().values("Set-Cookie").forEach { sharedPrefsStorage.addCookie(it.trim()) }
                checkNotNull(response.body())
            }
            .doOnSuccess {
                sharedPrefsStorage.setLoggedIn(username)
                sharedPrefsStorage.setCsrfToken(authRepository.api.getCsrfToken().execute().body()?.token.orEmpty())
                sharedPrefsStorage.setPasswordChangeEnforced(
                    authRepository.api.getCurrentUserState().execute().body()?.mustChangePassword == true
                )
            }
            .onErrorResumeNext { Single.error(loginError(it)) }

    /**
     * The sign-in providers the backend offers besides username and password. Loading them
     * replaces what the previous backend said about its sign-in and empties cacheDir. The
     * password-management entry is not a way to sign in and is left out.
     */
    suspend fun loadLoginOptions(cacheDir: File): Result<List<AuthProvider>> = try {
        if (!authRepository.isBackendSupported()) {
            throw BackendVersionNotSupportedException
        }
        val sso = authRepository.api.getSsoSettings()
        val providers = authRepository.api.authProviders()
        if (!providers.isSuccessful) {
            throw HttpException(providers)
        }
        val loginOptions = providers.body().orEmpty().filterNot { it.slug == "passwort-verwalten" }

        sharedPrefsStorage.clearSettings()
        sharedPrefsStorage.isSsoCallbackSupported =
            sso.isSuccessful && sso.body()?.supportedClientTypes?.contains("ENGAGE") ?: false
        sharedPrefsStorage.isEnabled = loginOptions.isNotEmpty()
        withContext(Dispatchers.IO) { cacheDir.deleteRecursively() }

        Result.success(loginOptions)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(loginError(e))
    }

    /**
     * loadLoginOptions for Rx callers: the login options of the backend at the stored domain, or
     * the failure that kept them from loading.
     */
    fun loginConfig(): Single<List<AuthProvider>> = rxSingle { loadLoginOptions(cacheDir).getOrThrow() }

    private fun loginError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) {
            return throwable
        }
        return when (throwable.code()) {
            400 -> BadRequestException()
            401 -> UnauthorizedException()
            404 -> NotFoundException()
            423 -> UserBlockedException(blockedResponse(throwable))
            426 -> AppUpdateForcedException()
            else -> throwable
        }
    }

    /**
     * How long the account is blocked, from the refusal's body; null when the body doesn't say.
     */
    private fun blockedResponse(exception: HttpException): UserBlockedResponse? =
        exception.response()?.errorBody()?.string()?.let { body ->
            runCatching { moshi.adapter(UserBlockedResponse::class.java).fromJson(body) }.getOrNull()
        }
}
