package com.quaranix.messenger.android.feature.terms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import pc.BaseViewModel
import terms.TermsRepository
import translations.TranslationsRepository

/**
 * The terms of use the user has to accept, or, with "show_only_terms", just reads.
 */
class AcceptTermsViewModel(
    private val ioScheduler: Scheduler,
    private val termsRepository: TermsRepository,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    /**
     * True when the screen only shows the terms, opened from the settings, and offers no accept
     * button.
     */
    val showOnlyTerms = savedStateHandle.get<Boolean>("show_only_terms") ?: false

    val terms = t0_2<TermsResponse>()

    /**
     * Becomes true once the backend recorded the acceptance; the screen then goes on.
     */
    val accepted = t0_2(false)

    private val disposables = CompositeDisposable()

    fun loadTerms() {
        disposables += termsRepository.getTerms()
            .subscribeOn(ioScheduler)
            .subscribe({ terms.j(it) }, { errorHandler.handle(it) })
    }

    fun acceptTerms() {
        disposables += termsRepository.acceptTerms()
            .subscribeOn(ioScheduler)
            .subscribe({ accepted.j(true) }, { errorHandler.handle(it) })
    }

    override fun resetJob() {
        disposables.clear()
    }
}
