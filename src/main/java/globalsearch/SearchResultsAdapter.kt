package globalsearch

import app.globalsearch.GlobalSearchMenuHost
import app.globalsearch.SearchFragmentHost
import image.ImageLoader
import translations.TranslationsRepository

/**
 * What the global search screen's result rows are bound with: the translated labels, the
 * images, and the screen that handles taps and shows the results.
 */
class SearchResultsAdapter(
    val translationsRepository: TranslationsRepository,
    val imageLoader: ImageLoader,
    val host: SearchFragmentHost,
    val menuHost: GlobalSearchMenuHost
)
