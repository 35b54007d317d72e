package com.quaranix.messenger.android.feature.createchannel.groupname

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity
import databinding.GroupNameBinding

/**
 * Names the group chat of the colleagues picked before; a group needs a name. Creating it opens
 * its chat.
 */
class GroupNameActivity : BaseActivity(R.layout.group_name) {

    val viewModel: CreateGroupChannelViewModel by viewModels()
    val binding by viewBinding(GroupNameBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.messaging_create_group_channel)
        viewModel.members.observe(this) { members -> binding.groupMembers.text = members.joinToString { it.displayName } }
        binding.groupName.doAfterTextChanged { viewModel.groupName.value = it.toString() }
        viewModel.canCreate.observe(this) { binding.createGroupButton.isEnabled = it }
        binding.createGroupButton.setOnClickListener { viewModel.createGroup() }
        viewModel.createdChannelId.observe(this) { channelId ->
            if (channelId != null) {
                navigator.startActivity(Intent(this, GroupChannelActivity::class.java).putExtra("channelId", channelId))
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
