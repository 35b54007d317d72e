package app.feature.actions

import app.globalsearch.GlobalSearchFragment
import app.globalsearch.GlobalSearchTranslations
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import kc.GlobalSearchBinding

/**
 * Titles the global search's header after the filter selected: the search hint while everything
 * is searched, else the filter's chip label. caseId is the number the call site was given.
 */
class SearchFilterCallback(
    val caseId: Int,
    val binding: GlobalSearchBinding,
    val fragment: GlobalSearchFragment,
    val translations: GlobalSearchTranslations?
) : (GlobalSearchType) -> Unit {

    override fun invoke(filter: GlobalSearchType) {
        if (fragment.view == null) return
        val label = when (filter) {
            GlobalSearchType.EVERYTHING -> translations?.globalSearchHint
            GlobalSearchType.TIMELINE_POSTS -> translations?.globalSearchChipPosts
            GlobalSearchType.PAGES -> translations?.globalSearchChipPages
            GlobalSearchType.COMMUNITIES -> translations?.globalSearchChipCommunities
            GlobalSearchType.EVENTS -> translations?.globalSearchChipEvents
            GlobalSearchType.BLOG_ARTICLES -> translations?.globalSearchChipBlogs
            GlobalSearchType.WIKI_ARTICLES -> translations?.globalSearchChipWikis
            GlobalSearchType.FILES -> translations?.globalSearchChipFiles
        }
        binding.headerText.text = label ?: ""
    }
}
