package domain

import androidx.lifecycle.asFlow
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType
import dao.PageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Pages and the user's subscriptions to them: loaded from the backend, kept in the page table.
 */
class PageRepository(
    private val api: CoyoApiInterface,
    private val pageDao: PageDao
) {

    fun pageDetailFlow(pageId: String): Flow<PageDetails?> =
        pageDao.observePage(pageId).asFlow().map { page -> page?.let { PageDetails(it) } }

    /**
     * Stores the backend's current state of the page in the list of all pages, and in the
     * subscribed list when the user is subscribed to it.
     */
    suspend fun refreshPage(pageId: String) {
        val page = api.getPage(pageId)
        pageDao.insertAll(PageLocalType.values().filter { it == PageLocalType.ALL || page.isSubscribed }
            .map { type -> page.copyFor(type) })
    }

    /**
     * The pages of a list as the backend has them now, without storing them.
     */
    suspend fun fetchPages(localType: PageLocalType, offset: Int, limit: Int): List<Page> =
        api.getPages(localType, offset, limit)

    /**
     * Loads the next pages of a list after the first offset ones and stores them.
     */
    suspend fun loadMore(offset: Int, localType: PageLocalType, count: Int) {
        val pages = api.getPages(localType, offset, count)
        pageDao.insertAll(pages.map { it.copyFor(localType) })
    }

    /**
     * Drops the stored pages of a list and loads its first count pages again.
     */
    suspend fun reload(localType: PageLocalType, count: Int) {
        val pages = api.getPages(localType, 0, count)
        pageDao.clearAllValues(localType)
        pageDao.insertAll(pages.map { it.copyFor(localType) })
    }

    /**
     * Marks the page subscribed in every list and adds it to the subscribed list; the page table is
     * written off the main thread.
     */
    suspend fun subscribe(page: Page) {
        api.subscribePage(page.id)
        withContext(Dispatchers.IO) {
            pageDao.updateSubscribed(page.id, true)
            val subscribed = page.copyFor(PageLocalType.SUBSCRIBED)
            subscribed.isSubscribed = true
            pageDao.insertAll(listOf(subscribed))
        }
    }

    /**
     * Marks the page not subscribed in every list and takes it off the subscribed list; the page
     * table is written off the main thread.
     */
    suspend fun unsubscribe(page: Page) {
        api.unsubscribePage(page.id)
        withContext(Dispatchers.IO) {
            pageDao.updateSubscribed(page.id, false)
            pageDao.deleteFromList(page.id, PageLocalType.SUBSCRIBED)
        }
    }

    private fun Page.copyFor(type: PageLocalType): Page {
        val page = Page()
        page.id = id
        page.localType = type
        page.title = title
        page.description = description
        page.avatarUrl = avatarUrl
        page.isSubscribed = isSubscribed
        page.isMandatory = isMandatory
        page.name = name
        page.displayName = displayName
        page.colorKey = colorKey
        page.imageUrls = imageUrls
        page.memberCount = memberCount
        page.isPublic = isPublic
        page.autosubscribed = autosubscribed
        page.permissions = permissions
        page.categories = categories
        page.groupIds = groupIds
        return page
    }
}
