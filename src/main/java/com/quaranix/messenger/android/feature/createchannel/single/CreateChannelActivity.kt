package com.quaranix.messenger.android.feature.createchannel.single

import ag.Contact
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityCreateChannelBinding
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.createchannel.groupname.CreateGroupChannelViewModel
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

/**
 * Starting a chat: a tap on a colleague opens the chat with them. After "new group chat" the taps
 * pick the group's members instead, and continuing goes on to name the group.
 */
class CreateChannelActivity : BaseActivity(R.layout.activity_create_channel) {

    val viewModel: CreateChannelContactsListViewModel by viewModels()
    val binding by viewBinding(ActivityCreateChannelBinding::bind)

    private val adapter = CreateChannelContactsAdapter { contact -> onContactClicked(contact) }

    /** Closes this screen too once the group was created. */
    private val nameGroup = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.messaging_create_channel_title)
        binding.contactList.layoutManager = LinearLayoutManager(this)
        binding.contactList.adapter = adapter
        binding.contactSearch.doAfterTextChanged { viewModel.searchTerm.value = it.toString() }
        viewModel.contacts.observe(this) { adapter.submitList(it) }
        binding.createGroupRow.setOnClickListener {
            setTitle(R.string.messaging_create_group_channel)
            binding.createGroupRow.isVisible = false
            adapter.selectedIds = LinkedHashSet()
        }
        binding.continueButton.setOnClickListener {
            nameGroup.launch(
                Intent(this, GroupNameActivity::class.java)
                    .putStringArrayListExtra(CreateGroupChannelViewModel.EXTRA_MEMBER_IDS, ArrayList(adapter.selectedIds.orEmpty()))
            )
        }
        viewModel.viewState.observe(this) { state ->
            if (state is CreateChannelContactsListViewModel.ViewState.Created) {
                navigator.startActivity(Intent(this, SingleChannelActivity::class.java).putExtra("channelId", state.channelId))
                finish()
            }
        }
    }

    private fun onContactClicked(contact: Contact) {
        val selectedIds = adapter.selectedIds
        if (selectedIds == null) {
            viewModel.addContact(contact)
            return
        }
        if (!selectedIds.remove(contact.id)) {
            selectedIds.add(contact.id)
        }
        adapter.notifyItemChanged(adapter.currentList.indexOf(contact))
        binding.continueButton.isVisible = selectedIds.isNotEmpty()
    }
}
