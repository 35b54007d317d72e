package com.quaranix.messenger.android.feature.channel.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import channels.ChannelAttachmentRepository
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.persistence.data.Attachment
import pc.BaseViewModel
import translations.TranslationsRepository

/**
 * The files of one channel, split into its media (images and videos) and its documents.
 */
class ChannelAttachmentsViewModel(
    channelAttachmentRepository: ChannelAttachmentRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    private val channelId: String = savedStateHandle["channelId"] ?: ""

    private val attachments = channelAttachmentRepository.observeAttachments(channelId)

    val media: LiveData<List<Attachment>> = attachments.map { list -> list.filter { it.type.isMedia() } }

    val documents: LiveData<List<Attachment>> = attachments.map { list -> list.filterNot { it.type.isMedia() } }

    val title = translatedText(R.string.messaging_channel_media)

    private fun AttachmentType.isMedia() = this == AttachmentType.IMAGE || this == AttachmentType.VIDEO
}
