package com.quaranix.messenger.android.feature.communities

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.persistence.data.Community
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pc.BaseViewModel
import repository.CommunityRepository
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class CommunityInfoViewModel(
    private val dbDispatcher: CoroutineContext,
    private val communityRepository: CommunityRepository,
    savedStateHandle: SavedStateHandle,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {

    val communityId: String = savedStateHandle.get<String>("communityId") ?: ""

    val communityInfo = t0_2<Community?>()

    /**
     * The community's categories, empty while none are known.
     */
    val categoryState = t0_2<List<Community.Category>>(emptyList())

    init {
        viewModelScope.launch {
            // A failed load leaves the info empty.
            val community = runCatching {
                withContext(dbDispatcher) { communityRepository.fetchDetails(communityId) }
            }.getOrNull()
            communityInfo.m(community)
            categoryState.m(community?.categories.orEmpty())
        }
    }

    fun localizedText(@StringRes resId: Int): LiveData<String> = translatedText(resId)
}
