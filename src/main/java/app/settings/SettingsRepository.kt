package app.settings

import app.storage.PreferenceStore
import errors.ViewModelErrorHandler

/**
 * The user's settings, from the two preference stores: the app's own first, then the settings
 * file.
 */
class SettingsRepository(
    val errorHandler: ViewModelErrorHandler,
    val preferenceStore: PreferenceStore,
    val secondaryPreferenceStore: PreferenceStore
)
