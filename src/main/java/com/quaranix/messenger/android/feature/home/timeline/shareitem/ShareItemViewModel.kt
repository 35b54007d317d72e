package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.mutableStateOf

import app.comment.ContactRepository

import data.ShareStatus
import translations.TranslationsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import shareui.ShareItemUiState

import sharing.RecipientRepository
import sharing.ShareItemRepository

import storage.SharedPrefsStorage

import pc.BaseViewModel as ModelObserver

import kotlin.coroutines.CoroutineContext

class ShareItemViewModel(
    private val coroutineCtx: CoroutineContext,
    sharedPrefsStorage: SharedPrefsStorage,
    private val recipientRepository: RecipientRepository,
    private val shareItemRepository: ShareItemRepository,
    contactRepository: ContactRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
) : ModelObserver(translationsRepository), CoroutineScope {

    /**
     * A missing id or type becomes an empty string instead of null, and the repository is still
     * queried with it.
     */
    private val shareablePostId = savedStateHandle.get<String>("shareable_post_id") ?: ""
    private val shareablePostType = savedStateHandle.get<String>("shareable_post_type") ?: ""

    /**
     * All eleven fields stay empty until the loaded item replaces the whole state.
     */
    private val mutableUiState = MutableStateFlow(ShareItemUiState("", "", "", "", "", "", "", "", "", "", ""))
    val uiState: StateFlow<ShareItemUiState> = mutableUiState

    private val mutableStatus = MutableStateFlow(ShareStatus("", null))
    val status: StateFlow<ShareStatus> = mutableStatus

    // Compose state, initially empty
    val avatarRequest = mutableStateOf("")

    private val job = Job()

    init {
        // Loads the share item once per ViewModel, off the main thread. Setting a StateFlow value
        // is thread-safe, so no switch back to the main thread is needed.
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.value = shareItemRepository.getShareItem(shareablePostId, shareablePostType)
        }
    }

    /**
     * Coroutines launched on this scope run in the injected context under this ViewModel's own
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
}
