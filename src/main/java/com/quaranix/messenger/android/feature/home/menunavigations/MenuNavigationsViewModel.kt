package com.quaranix.messenger.android.feature.home.menunavigations

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import app.links.SingleEventLiveData
import app.menu.PushTokenObserver
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import core.FeatureManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import pc.BaseViewModel
import session.SessionStore
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor
import javax.inject.Inject

/**
 * The app menu tab: the signed-in user's profile, the rows of the features the user has, their
 * texts and the logout.
 */
@HiltViewModel
class MenuNavigationsViewModel @Inject constructor(
    val session: SessionStore,
    val featureFlagManager: FeatureManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val apiInterface: CoyoApiInterface,
    translationsRepository: TranslationsRepository,
    val contactsInteractor: ContactsInteractor
) : BaseViewModel(translationsRepository) {

    /** Translates the texts of the logout confirmation. */
    @JvmField
    val alertScope = translationsRepository

    /** The push token is deleted in this scope, so the deletion ends with the menu. */
    @JvmField
    val tokenScope: CoroutineScope = viewModelScope

    /** Becomes true once the logout is through; the screen then ends the session. */
    @JvmField
    val loggedOut = t0_2<Boolean>()

    /** The title the home toolbar shows while the menu is the open tab. */
    val homeTitle = translationsRepository.getString(R.string.tab_menu_title)

    // Whether each feature row's switch is on: the feature is enabled for the user.
    val pages: LiveData<Boolean> = MutableLiveData(featureFlagManager.isPagesEnabled)
    val isCommunitiesEnabled: LiveData<Boolean> = MutableLiveData(featureFlagManager.isWorkspacesEnabled)
    val isFavoritesEnabled: LiveData<Boolean> = MutableLiveData(featureFlagManager.isBookmarkingEnabled)
    val isEventsEnabled: LiveData<Boolean> = MutableLiveData(featureFlagManager.isEventsEnabled)

    /** The label of the row that opens the settings. */
    val supportLabel = translatedText(R.string.settings_title)

    val logoutLabel = translatedText(R.string.menu_sign_out_button)

    /**
     * The screen the menu opens next, numbered as MenuItemClickListener numbers its actions.
     */
    val openedScreen = SingleEventLiveData<Int>()

    private val disposables = CompositeDisposable()

    /** The support row leads to the settings. */
    fun navigateToSupport() {
        openedScreen.value = 3
    }

    /** Opens the about screen. */
    fun onMenuTabClicked() {
        openedScreen.value = 4
    }

    fun stringLiveData(@StringRes resId: Int, vararg formatArgs: Any): LiveData<String> =
        translatedText(resId, *formatArgs)

    /**
     * Tells the backend to stop the pushes to this device, then deletes the push token. A failed
     * request does not keep the user signed in.
     */
    fun logout() {
        disposables += apiInterface.unregisterDevice(sharedPrefsStorage.getClientId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ PushTokenObserver(this, 0).invoke(it) }, { PushTokenObserver(this, 1).invoke(it) })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
