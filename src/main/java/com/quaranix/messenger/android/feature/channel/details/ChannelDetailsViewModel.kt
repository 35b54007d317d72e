package com.quaranix.messenger.android.feature.channel.details

import ag.Contact
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.entity.MessageCreator
import channels.ChannelsRepository
import com.quaranix.bocconnect.engage.android.R
import dao.ChannelDao
import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.reactive.asFlow
import pc.BaseViewModel
import storage.SharedPrefsStorage
import translations.TranslationsRepository
import wf.ContactsInteractor

/**
 * Details of a channel: its stored state, the members besides the signed-in user, and muting.
 */
open class ChannelDetailsViewModel(
    protected val mainScheduler: Scheduler,
    protected val contactsInteractor: ContactsInteractor,
    protected val errorHandler: ViewModelErrorHandler,
    protected val sharedPrefsStorage: SharedPrefsStorage,
    protected val channelDao: ChannelDao,
    val channelsRepository: ChannelsRepository,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository) {

    val channelId: String = savedStateHandle["channelId"] ?: ""

    protected val disposables = CompositeDisposable()

    /**
     * MessageCreator.EMPTY while the channel is not stored.
     */
    val channel: LiveData<MessageCreator> = channelDao.observeChannel(channelId).asFlow().asLiveData()

    val members: LiveData<List<Contact>> = channel.switchMap { channel ->
        val currentUserId = sharedPrefsStorage.currentUserId()
        contactsInteractor.observeContacts(channel.memberIds.orEmpty().filter { it != currentUserId })
    }

    val muted: LiveData<Boolean> = channel.map { it.muted == true }

    val title = translatedText(R.string.messaging_channel_details)

    /**
     * Mutes or unmutes the channel on the backend, then in the stored channel.
     */
    fun setMuted(muted: Boolean) {
        val channel = channel.value ?: return
        disposables.add(
            channelsRepository.api.muteChannel(channelId, muted)
                .andThen(Completable.fromAction { channelDao.insert(channel.withMuted(muted)) })
                .subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe({}, errorHandler::handle)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    private fun MessageCreator.withMuted(muted: Boolean) =
        MessageCreator(id, type, name, sortKey, lastActivity, lastMessageId, memberIds, muted, archived)
}
