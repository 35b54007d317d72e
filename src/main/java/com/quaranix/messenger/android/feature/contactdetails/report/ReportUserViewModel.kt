package com.quaranix.messenger.android.feature.contactdetails.report

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pc.BaseViewModel
import report.ReportRepository
import report.ReportUserState
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import util.RequestStatus

class ReportUserViewModel(
    val reportRepository: ReportRepository,
    translationsRepository: TranslationsRepository,
    val userStorage: SharedPrefsStorage
) : BaseViewModel(translationsRepository) {

    val mutableUiState = MutableStateFlow(ReportUserState(""))
    val uiState: StateFlow<ReportUserState> = mutableUiState

    /**
     * Reports the user with the reason given. A report counts as sent only when the server
     * answers 201 Created; anything else, or a failed request, leaves the state FAILED.
     */
    fun reportUser(userId: String, reason: String) {
        mutableUiState.value = ReportUserState(userId, RequestStatus.LOADING)
        viewModelScope.launch {
            val status = try {
                val response = reportRepository.api.reportItem(
                    ReportItemRequest(reason, TargetTypeEnum.USER, userId, false)
                )
                if (response.code() == 201) RequestStatus.COMPLETED else RequestStatus.FAILED
            } catch (e: Exception) {
                RequestStatus.FAILED
            }
            mutableUiState.update { it.copy(event = status) }
        }
    }
}
