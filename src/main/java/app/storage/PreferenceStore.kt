package app.storage

import android.content.SharedPreferences

/**
 * One file of shared preferences.
 */
class PreferenceStore(
    val preferences: SharedPreferences
)
