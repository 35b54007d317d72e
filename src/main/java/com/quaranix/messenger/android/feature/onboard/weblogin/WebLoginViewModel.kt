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
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val schedulerMainThread: Scheduler,
  private val apiScheduler: Scheduler,
  private val apiInterface: CoyoApiInterface,
  private val onboardApiInterface: OnboardApiInterface,
  private val contactsInteractor: ContactsInteractor,
  private val modelSyncer: ModelSyncer,
  private val settingsManager: SettingsManager,
  private val permissionManager: PermissionManager,
  private val viewModelErrorHandler: ViewModelErrorHandler,
  private val cookieManager: CookieManager,
  private val socialReactionsRepository: SocialReactionsRepository,
) : ViewModel() {

  private val loginDisposables = CompositeDisposable()

  /**
   * Starts at LOGIN so the first observer gets a state right away instead of waiting for a change.
   */
  private val loginState = MutableLiveData<OnboardingState>().apply {
    value = OnboardingState.LOGIN
  }
  /**
   * Equal states in a row reach observers only once, so setting the same state again does not
   * notify them a second time.
   */
  val loginStateLiveData: LiveData<OnboardingState> = loginState.distinctUntilChanged()

  override fun onCleared() {
    // Drops all login subscriptions when the ViewModel is destroyed, so they cannot outlive the
    // screen.
    loginDisposables.clear()
  }
}
