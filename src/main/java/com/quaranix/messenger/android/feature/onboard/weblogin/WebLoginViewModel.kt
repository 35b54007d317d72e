/*
 * Keeps the login screen's onboarding state, starting at LOGIN, and a container of Rx
 * subscriptions that is emptied when the view model is cleared. The injected collaborators are
 * held as properties.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import social.SocialReactionsRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Scheduler
import errors.ViewModelErrorHandler
import wf.ContactsInteractor
import app.realtime.ModelSyncer
import app.realtime.PermissionManager
import app.realtime.SettingsManager
import onboarding.OnboardingState
import storage.SharedPrefsStorage

class WebLoginViewModel(
  val sharedPrefsStorage: SharedPrefsStorage,
  val schedulerMainThread: Scheduler,
  val apiScheduler: Scheduler,
  val apiInterface: CoyoApiInterface,
  val onboardApiInterface: OnboardApiInterface,
  val contactsInteractor: ContactsInteractor,
  val modelSyncer: ModelSyncer,
  val settingsManager: SettingsManager,
  val permissionManager: PermissionManager,
  val viewModelErrorHandler: ViewModelErrorHandler,
  val cookieManager: CookieManager,
  val socialReactionsRepository: SocialReactionsRepository,
) : ViewModel() {

  /**
   * Collects the login flow's Rx subscriptions. clear() in onCleared disposes all of them but
   * leaves the container usable.
   */
  val loginDisposables = CompositeDisposable()

  /**
   * Set synchronously here, so observers see LOGIN before any change.
   */
  val loginState = MutableLiveData<OnboardingState>().apply {
    value = OnboardingState.LOGIN
  }
  /**
   * Read-only view for observers. distinctUntilChanged drops a value equal to the previous one, so
   * setting LOGIN twice notifies only once.
   */
  val loginStateLiveData: LiveData<OnboardingState> = loginState.distinctUntilChanged()

  override fun onCleared() {
    loginDisposables.clear()
  }
}
