/*
 * Reads the biometric error code from saved state and exposes string lookups as LiveData through
 * the base class's translatedText.
 */
package com.quaranix.messenger.android.feature.settings.password

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import pc.BaseViewModel as ModelObserver

import javax.inject.Inject

import translations.TranslationsRepository

class BiometricBlockedViewModel @Inject constructor(
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
): ModelObserver(translationsRepository) {
    /**
     * A missing key gives 0, which the activity handles with the mandatory-message default.
     */
    val errorCode = savedStateHandle.get<Int>("biometric_error_code") ?: 0

    fun translate(@StringRes resId: Int): LiveData<String> = translatedText(resId)
}
