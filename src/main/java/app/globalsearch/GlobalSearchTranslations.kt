package app.globalsearch

/**
 * The texts of the global search screen. Each field is filled when its translation arrives, so a
 * field not delivered yet is null.
 */
class GlobalSearchTranslations {
    var globalSearchTitle: String? = null
    var globalSearchShowAllButton: String? = null
    var globalSearchHint: String? = null
    var globalSearchChipEverything: String? = null
    var globalSearchChipPages: String? = null
    var globalSearchChipCommunities: String? = null
    var globalSearchChipEvents: String? = null
    var globalSearchChipPosts: String? = null
    var globalSearchChipFiles: String? = null
    var globalSearchChipBlogs: String? = null
    var globalSearchChipWikis: String? = null
    var globalSearchDidNotMatch: String? = null
    var globalSearchDidYouMean: String? = null
    var globalSearchOtherwise: String? = null
    var globalSearchSuggestions: String? = null
}
