package com.quaranix.messenger.android.feature.home.timeline.shareitem

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.comment.ContactRepository

import data.ShareStatus
import entities.ShareTarget
import translations.TranslationsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import shareitem.SelectableRecipient
import shareitem.shareItemSearch
import shareui.ShareItemUiState

import sharing.RecipientRepository
import sharing.ShareItemRepository

import storage.SharedPrefsStorage

import pc.BaseViewModel as ModelObserver

import kotlin.coroutines.CoroutineContext

class ShareItemViewModel(
    private val coroutineCtx: CoroutineContext,
    val session: SharedPrefsStorage,
    val recipientRepository: RecipientRepository,
    val shareItemRepository: ShareItemRepository,
    contactRepository: ContactRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
) : ModelObserver(translationsRepository), CoroutineScope {

    /**
     * A missing id or type becomes an empty string instead of null, and the repository is still
     * queried with it.
     */
    val shareablePostId = savedStateHandle.get<String>("shareable_post_id") ?: ""
    val shareablePostType = savedStateHandle.get<String>("shareable_post_type") ?: ""

    /**
     * All eleven fields stay empty until the loaded item replaces the whole state.
     */
    private val mutableUiState = MutableStateFlow(ShareItemUiState("", "", "", "", "", "", "", "", "", "", ""))
    val uiState: StateFlow<ShareItemUiState> = mutableUiState

    private val mutableStatus = MutableStateFlow(ShareStatus("", null))
    val status: StateFlow<ShareStatus> = mutableStatus

    // Compose state, initially empty
    val avatarRequest = mutableStateOf("")

    /**
     * The search field's text.
     */
    val searchTerm = mutableStateOf("")

    /**
     * The recipients the last search found, each marked when the user picked it.
     */
    val recipients = mutableStateListOf<SelectableRecipient>()

    /**
     * The ids of the picked recipients; they stay picked across searches.
     */
    var selectedRecipients by mutableStateOf(emptySet<String>())

    /**
     * The recipient the user picked last, until the item was shared.
     */
    var resolvedRecipient: ShareTarget? = null

    /**
     * Whether the backend took the share.
     */
    var isShared by mutableStateOf(false)

    private val job = Job()

    init {
        // Loads the share item once per ViewModel, off the main thread. Setting a StateFlow value
        // is thread-safe, so no switch back to the main thread is needed.
        viewModelScope.launch(Dispatchers.IO) {
            mutableUiState.value = shareItemRepository.getShareItem(shareablePostId, shareablePostType)
        }
    }

    /**
     * Finds the recipients of searchType whose name matches term; newSearch replaces the shown
     * ones, otherwise the found ones are added to them.
     */
    suspend fun searchItems(term: String, searchType: Int, newSearch: Boolean) {
        shareItemSearch(this, term, searchType, newSearch)
    }

    /**
     * Picks the recipient, or takes the pick back.
     */
    fun toggleRecipient(recipient: ShareTarget) {
        val picked = recipient.id !in selectedRecipients
        selectedRecipients = if (picked) selectedRecipients + recipient.id else selectedRecipients - recipient.id
        resolvedRecipient = if (picked) recipient else null
        recipients.replaceAll { if (it.recipient.id == recipient.id) it.copy(isSelected = picked) else it }
    }

    /**
     * Coroutines launched on this scope run in the injected context under this ViewModel's own
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
}
