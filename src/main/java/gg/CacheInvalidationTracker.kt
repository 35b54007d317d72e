package gg

import translations.TranslationsRepository

/**
 * Drops what was loaded for the previous content language: the network's texts are loaded again,
 * and onReloaded runs once they are in place.
 */
class CacheInvalidationTracker(private val translationsRepository: TranslationsRepository) {

    fun invalidate(onReloaded: () -> Unit) {
        translationsRepository.loadCustomTranslations(onReloaded)
    }
}
