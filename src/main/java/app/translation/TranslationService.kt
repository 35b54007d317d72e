package app.translation

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The backend's translation service.
 */
class TranslationService(
    val apiInterface: CoyoApiInterface
)
