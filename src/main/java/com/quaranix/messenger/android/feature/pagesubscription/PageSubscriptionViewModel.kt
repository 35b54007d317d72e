/*
 * Builds a paged live list of stored pages, filtered by a local type read from the saved state. It
 * also holds live values for a chosen page and a loading flag. The list reads straight from the
 * database source, so stored changes reach observers without a manual reload.
 */
package com.quaranix.messenger.android.feature.pagesubscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import translations.TranslationsRepository
import pc.BaseViewModel
import domain.PageRepository
import dao.PageDao
import com.quaranix.messenger.android.io.persistence.data.Page
import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType

class PageSubscriptionViewModel(
  val pageRepository: PageRepository,
  val pageDao: PageDao,
  translationsRepository: TranslationsRepository,
  savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

  /**
   * A missing argument falls back to ALL; a name that matches no constant makes valueOf throw.
   */
  val pageLocalType: PageLocalType =
    PageLocalType.valueOf(savedStateHandle.get<String>("pageLocalType") ?: PageLocalType.ALL.name)

  val pageList: LiveData<PagedList<Page>>

  init {
    // configuring paging
    val dataSourceFactory = pageDao.pagesByLocalType(pageLocalType).map { page -> page }
    // Loads 12 pages at a time; every other setting keeps the library default.
    val pagedListConfig = PagedList.Config.Builder()
      .setPageSize(12)
      .build()
    pageList = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
      .setBoundaryCallback(object : PagedList.BoundaryCallback<Page>() {})
      .build()
  }

  val pageEvent = MutableLiveData<Page>()

  /**
   * True while the list is loaded from the backend again.
   */
  val loadingState = MutableLiveData(false)
}
