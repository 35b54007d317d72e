package com.quaranix.messenger.android.feature.fileDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.repository.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pc.BaseViewModel
import repository.DocumentRepository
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
}
