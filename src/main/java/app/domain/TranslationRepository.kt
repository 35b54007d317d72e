package app.domain

import app.coroutines.MainDispatcher
import app.links.RequestExecutor
import app.translation.TranslationService
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Translations of content into the user's language.
 */
class TranslationRepository(
    val requestExecutor: RequestExecutor,
    val dispatcher: MainDispatcher,
    val translationService: TranslationService,
    val apiInterface: CoyoApiInterface
)
