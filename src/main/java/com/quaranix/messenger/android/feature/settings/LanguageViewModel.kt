/*
 * Holds the state of the content-language screen: the repository's language list, a translated
 * title and an error slot. loadData runs the repository load in a coroutine. changeLanguage stores
 * the choice in the repository and then calls the cache invalidation tracker. Coroutines run in
 * the injected context plus a replaceable job, so resetJob cancels every load started so far.
 */
package com.quaranix.messenger.android.feature.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quaranix.bocconnect.engage.android.R
import gg.CacheInvalidationTracker
import gg.SettingsRepository
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import errors.ViewModelErrorHandler
import pc.BaseViewModel
import storage.SharedPrefsStorage

class LanguageViewModel(
    context: Context,
    private val coroutineCtx: CoroutineContext,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val settingsRepository: SettingsRepository,
    private val errorHandler: ViewModelErrorHandler,
    private val invalidationTracker: CacheInvalidationTracker,
    translationsRepository: TranslationsRepository,
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var job: CompletableJob = Job()

    /**
     * The context is rebuilt on each read, so launches after resetJob join the new job instead of
     * the cancelled one.
     */
    override val coroutineContext
        get() = coroutineCtx.plus(job)

    /**
     * A cancelled Job cannot host new children, so it is replaced rather than reused. Cancelling
     * it also cancels any loadData coroutine still running.
     */
    override fun resetJob() {
        job.cancel()
        job = Job()
    }

    /**
     * Null means there is nothing to show; the activity skips null values.
     */
    val errorMessage = MutableLiveData<Int?>()

    val titleText = translate(R.string.settings_content_language_title)

    /**
     * The languages the network offers its content in, the chosen one selected.
     */
    val languages = settingsRepository.contentLanguages

    /**
     * Makes language the content language; what was loaded in the previous one is loaded again.
     */
    fun changeLanguage(language: String) {
        settingsRepository.selectContentLanguage(language)
        invalidationTracker.invalidate { }
    }

    fun loadData() {
        launch {
            // A failed load shows the error instead of ending the app.
            try {
                settingsRepository.loadContentLanguages()
            } catch (e: CancellationException) {
                // Cancellation from resetJob must propagate so the coroutine ends. Only other
                // exceptions go to the error handler.
                throw e
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }
}
