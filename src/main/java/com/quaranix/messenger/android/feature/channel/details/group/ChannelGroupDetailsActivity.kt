package com.quaranix.messenger.android.feature.channel.details.group

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.di.AppComponent
import app.entity.MessageCreator
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityChannelGroupDetailsBinding
import com.quaranix.messenger.android.feature.channel.details.ChannelGroupDetailsViewModel
import com.quaranix.messenger.android.feature.home.HomeActivity
import storage.SharedPrefsStorage

/**
 * Details of a group channel: its name, renamed only by the group's members, the other members (a long press removes
 * one), adding colleagues to them, and leaving it.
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

    /** Adds the colleagues picked on the next screen to the group. */
    private val pickMembers = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(ManageGroupChannelContactsActivity.EXTRA_PICKED_IDS)?.let { viewModel.addMembers(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.channel.observe(this, DispatchingObserver(this, 8))
        viewModel.members.observe(this) { members ->
            binding.members.removeAllViews()
            members.forEach { member ->
                val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, binding.members, false) as TextView
                row.text = member.displayName
                row.setOnLongClickListener { viewModel.removeMember(member.id); true }
                binding.members.addView(row)
            }
        }
        binding.addMembers.setOnClickListener {
            pickMembers.launch(
                Intent(this, ManageGroupChannelContactsActivity::class.java)
                    .putStringArrayListExtra(ManageGroupChannelContactsActivity.EXTRA_MEMBER_IDS, ArrayList(currentGroup.memberIds.orEmpty()))
            )
        }
        binding.leave.setOnClickListener { confirmLeave() }
        viewModel.left.observe(this) { left ->
            if (left) {
                // The group's chat closes with its details: home shows the channel list without the group.
                startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }

    private fun confirmLeave() {
        MaterialAlertDialogBuilder(this, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
            .setTitle(R.string.shared_leave)
            .setMessage(R.string.messaging_channel_leave_confirmation)
            .setPositiveButton(R.string.shared_leave) { _, _ -> viewModel.leaveChannel() }
            .setNegativeButton(R.string.shared_cancel, null)
            .show()
    }
}
