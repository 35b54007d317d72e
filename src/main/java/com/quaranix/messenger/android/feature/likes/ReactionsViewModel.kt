/*
 * Pages the reactions on one target, named by key_id and key_type from the saved state, and
 * refreshes them from the repository once when created. Its own job backs the coroutine scope and
 * is cancelled when the model is cleared.
 */
package com.quaranix.messenger.android.feature.likes

import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder

import com.quaranix.bocconnect.engage.android.R

import pc.BaseViewModel
import core.FeatureManager

import data.LikesRepository
import translations.TranslationsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import model.TargetKey

import paging.ReactionsBoundaryCallback

import kotlin.coroutines.CoroutineContext

class ReactionsViewModel(
    private val coroutineCtx: CoroutineContext,
    val repository: LikesRepository,
    featureManager: FeatureManager,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    private val job = Job()
    /**
     * Missing keys fall back to empty strings.
     */
    val targetId = savedStateHandle.get<String>("key_id") ?: ""
    val targetType = savedStateHandle.get<String>("key_type") ?: ""
    val targetKey = TargetKey(targetId, targetType)
    /**
     * Pages hold 20 items, and the boundary callback receives this model.
     */
    val reactionsPagedList = LivePagedListBuilder(repository.getReactions(targetId, targetType), 20)
        .setBoundaryCallback(ReactionsBoundaryCallback(this))
        .build()
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    init {
        // Runs in coroutineCtx plus job, so the cancel in onCleared stops an unfinished refresh.
        launch { repository.refreshReactions(targetKey) }
    }

    val emptyMessage = translatedText(R.string.shared_no_permission_subtitle)

    fun getTitle(resId: Int) = translatedText(resId)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
