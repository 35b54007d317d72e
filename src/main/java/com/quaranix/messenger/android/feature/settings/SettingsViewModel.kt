/*
 * Supplies the settings screen with translated titles and subtitles. It also exposes the
 * preference storage, main-thread scheduler and analytics tracker, which the activity uses
 * directly. A single-event LiveData tells the activity to rebuild its options menu. Coroutines run
 * in the injected context plus a replaceable job. resetJob cancels that job and clears the Rx
 * disposables together.
 */
package com.quaranix.messenger.android.feature.settings

import bd.LogoutUseCase
import settings.SettingsRow
import com.quaranix.bocconnect.engage.android.R
import translations.TranslationsRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pc.BaseViewModel
import app.links.AnalyticsTracker
import app.links.SingleEventLiveData
import storage.SharedPrefsStorage
import zf.ContactDao

class SettingsViewModel(
    contactDao: ContactDao,
    val sharedPrefsStorage: SharedPrefsStorage,
    val mainThreadScheduler: Scheduler,
    logoutUseCase: LogoutUseCase,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    val mixpanelManager: AnalyticsTracker,
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var job: CompletableJob = Job()

    override val coroutineContext
        get() = coroutineCtx.plus(job)

    /**
     * A cancelled job cannot start new children, so it is swapped for a fresh one.
     */
    override fun resetJob() {
        job.cancel()
        job = Job()

        // clear disposes what was added but leaves the composite usable for later additions.
        disposables.clear()
    }

    private val disposables = CompositeDisposable()

    /**
     * It is preset with SETTINGS, so there is a value to deliver as soon as the activity starts
     * observing.
     */
    val pushNotificationsListener = SingleEventLiveData<SettingsRow>().apply { value = SettingsRow.SETTINGS }

    /**
     * translate is called once for each string, when the view model is built. The activity reads
     * these values directly or through the layout binding.
     */
    val title = translate(R.string.settings_title)
    val generalSettingsTitle = translate(R.string.general_settings_title)
    val advancedSettingsTitle = translate(R.string.advanced_settings_title)
    val pushNotificationsTitle = translate(R.string.settings_push_notifications_title)
    val pushNotificationsSubtitle = translate(R.string.settings_push_notifications_subtitle)
    val pushDisabledMessage = translate(R.string.settings_push_disabled_message)
    val securityTitle = translate(R.string.settings_security_title)
    val securitySubtitle = translate(R.string.settings_security_subtitle)
    val contentLanguageTitle = translate(R.string.settings_content_language_title)
    val contentLanguageSubtitle = translate(R.string.settings_content_language_subtitle)
}
