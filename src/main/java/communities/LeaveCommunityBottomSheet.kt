package communities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.LeaveCommunitySheetBinding
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * Asks whether the user really wants to leave the community; leaving goes through the community's
 * screen, which returns from the info to the feeds and shows the join button again.
 */
class LeaveCommunityBottomSheet : BottomSheetDialogFragment() {

    var community: Community? = null

    private var communityName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LeaveCommunitySheetBinding.inflate(inflater, container, false)
        communityName = community?.displayName ?: community?.name ?: savedInstanceState?.getString(STATE_COMMUNITY_NAME)
        binding.leaveQuestion.text = getString(R.string.community_leave_confirmation, communityName)
        binding.leaveButton.setOnClickListener {
            val activity = requireActivity() as CommunityDetailsActivity
            activity.viewModel.leave()
            dismiss()
            activity.supportFragmentManager.popBackStack()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_COMMUNITY_NAME, communityName)
    }

    private companion object {
        const val STATE_COMMUNITY_NAME = "communityName"
    }
}
