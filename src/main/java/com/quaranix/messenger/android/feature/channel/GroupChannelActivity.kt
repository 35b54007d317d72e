package com.quaranix.messenger.android.feature.channel

import android.content.Intent
import android.os.Bundle
import app.channel.ui.GroupChannelInjector
import app.di.HomePresenterFactory
import app.di.TopicRepositoryFactory
import app.di.ViewModelFactory
import app.links.AnalyticsTracker
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import core.FeatureManager
import settings.PasswordStateHolder
import storage.SharedPrefsStorage

/**
 * The chat of a group of colleagues: the toolbar shows the group's name.
 */
class GroupChannelActivity : GroupChannelInjector() {

    lateinit var sharedPrefs: SharedPrefsStorage

    lateinit var homePresenterFactory: HomePresenterFactory

    lateinit var topicRepositoryFactory: TopicRepositoryFactory

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var passwordStateHolder: PasswordStateHolder

    lateinit var featureManager: FeatureManager

    lateinit var analyticsTracker: AnalyticsTracker

    override val channelType: ChannelType = ChannelType.GROUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onReadyForChannel()
    }

    /** Shows the group's name in the toolbar. */
    override fun onReadyForChannel() {
        viewModel.getChannelWithContacts(channelId).observe(this) { channelWithContacts ->
            binding.toolbar.title = channelWithContacts.channel.name.orEmpty()
        }
    }

    companion object {
        /** Request code of the screens this chat opens for a result. */
        const val REQUEST_CODE = 302

        /** Flags of the intent that opens a group chat: an open one comes to the front. */
        const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
