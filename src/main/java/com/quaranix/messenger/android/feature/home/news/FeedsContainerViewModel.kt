/*
 * Exposes the token repository and feature manager and hands the translations repository to the
 * translating base view model, adding no logic of its own.
 */
package com.quaranix.messenger.android.feature.home.news

import core.FeatureManager
import pc.BaseViewModel as TranslatingViewModel
import data.TokenRepository
import translations.TranslationsRepository
import javax.inject.Inject

class FeedsContainerViewModel @Inject constructor(
    val tokenRepository: TokenRepository,
    val featureManager: FeatureManager,
    translationsRepository: TranslationsRepository
) : TranslatingViewModel(translationsRepository)
