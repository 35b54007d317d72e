package com.quaranix.messenger.android.feature.channel.details.group

import android.os.Bundle
import androidx.activity.viewModels
import app.di.AppComponent
import app.entity.MessageCreator
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityChannelGroupDetailsBinding
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import storage.SharedPrefsStorage

/**
 * Details of a group channel: its name, renamed only by the group's members.
 */
class ChannelGroupDetailsActivity : BaseActivity(R.layout.activity_channel_group_details) {

    val viewModel: ChannelGroupDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityChannelGroupDetailsBinding::bind)
    val sessionStore by lazy {
        (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
    }

    /**
     * The group as last stored; EMPTY until it has been loaded.
     */
    var currentGroup: MessageCreator = MessageCreator.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.channel.observe(this, DispatchingObserver(this, 8))
    }
}
