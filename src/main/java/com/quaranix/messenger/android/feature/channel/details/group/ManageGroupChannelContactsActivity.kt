package com.quaranix.messenger.android.feature.channel.details.group

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityManageGroupChannelContactsBinding
import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel
import com.quaranix.messenger.android.feature.createchannel.single.CreateChannelContactsAdapter

/**
 * Picks colleagues to add to a group channel from those matching the search term who are not members
 * yet. Adding hands the picked ids back to the group's details.
 */
class ManageGroupChannelContactsActivity : BaseActivity(R.layout.activity_manage_group_channel_contacts) {

    val viewModel: ManageGroupChannelContactsListViewModel by viewModels()
    val contactsViewModel: ManageChannelContactsViewModel by viewModels()
    val binding by viewBinding(ActivityManageGroupChannelContactsBinding::bind)

    private val adapter = CreateChannelContactsAdapter { contact -> contactsViewModel.toggle(contact) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.messaging_channel_group_add_members)
        viewModel.memberIds.value = intent.getStringArrayListExtra(EXTRA_MEMBER_IDS).orEmpty()
        binding.contactList.layoutManager = LinearLayoutManager(this)
        binding.contactList.adapter = adapter
        binding.contactSearch.doAfterTextChanged { viewModel.searchTerm.value = it.toString() }
        viewModel.contacts.observe(this) { adapter.submitList(it) }
        contactsViewModel.selectedIds.observe(this) { adapter.selectedIds = it.toMutableSet() }
        contactsViewModel.externalMemberPicked.observe(this) { picked ->
            if (picked) Toast.makeText(this, contactsViewModel.cantAddExternalMembersText.value, Toast.LENGTH_SHORT).show()
        }
        binding.addMembersButton.setOnClickListener {
            setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PICKED_IDS, ArrayList(contactsViewModel.selectedIds.value.orEmpty())))
            finish()
        }
    }

    companion object {
        /** The ids of the group's members, handed in. */
        const val EXTRA_MEMBER_IDS = "memberIds"

        /** The ids of the colleagues picked, handed back. */
        const val EXTRA_PICKED_IDS = "pickedIds"
    }
}
