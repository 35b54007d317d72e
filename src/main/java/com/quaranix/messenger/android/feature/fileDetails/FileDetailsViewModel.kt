package com.quaranix.messenger.android.feature.fileDetails

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.repository.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pc.BaseViewModel
import repository.DocumentRepository
import timber.log.Timber
import translations.TranslationsRepository

/**
 * The details of one file of a sender's documents, by the "sender_id" and "file_id" the screen was
 * opened with.
 */
class FileDetailsViewModel(
    private val documentRepository: DocumentRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    private val senderId = savedStateHandle.get<String>("sender_id").orEmpty()
    private val fileId = savedStateHandle.get<String>("file_id").orEmpty()

    val fileDetails = t0_2<Resource<FileDetails>>()

    /**
     * The file's details, fed by a loading source until that source's first final result.
     */
    val detailsResult = MediatorLiveData<Resource<*>?>()

    /**
     * The file's likes as the backend answered the user's last like or unlike; null before that.
     */
    val likeCount = t0_2<LikeCountResponse?>()

    fun loadFileDetails() {
        fileDetails.m(Resource.Loading())
        viewModelScope.launch {
            val result = try {
                Resource.Success(documentRepository.getFileDetails(senderId, fileId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.Error(e)
            }
            fileDetails.m(result)
        }
    }

    /**
     * Likes the file as senderId, or takes the like back when the user's like is shown. A failed
     * request leaves the shown likes as they are.
     */
    fun toggleLike(senderId: String) {
        val liked = likeCount.value?.likedBySender != true
        viewModelScope.launch {
            try {
                likeCount.m(documentRepository.updateFileLike(fileId, senderId, liked))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
