/*
 * Shows a community's info screen. Once the view exists, the view model's community info is
 * observed twice on the view lifecycle. One observer is an ObserverAdapter that hands each value
 * to a CaseDispatchLambda holding the binding and this fragment. The other shows the leave row
 * only for members and wires its click.
 */
package communities

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import base.BaseFragment
import observers.ObserverAdapter

import app.ui.binding.viewBinding

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentCommunityInfoBinding
import com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel

import java.text.NumberFormat

import unnamed.CaseDispatchLambda
import unnamed.FragmentValueProvider

class CommunityInfoFragment : BaseFragment(R.layout.fragment_community_info, 6) {
  val viewModel: CommunityInfoViewModel by viewModels()
  val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
  val binding: FragmentCommunityInfoBinding by viewBinding(
    FragmentCommunityInfoBinding::bind,
  )
  val lazyFragmentState = lazy(
    FragmentValueProvider(this, 9),
  )

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    val infoBinding = binding
    // Binding expressions then follow the view lifecycle, so they stop updating once the view is
    // destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    viewModel.communityInfo.observe(
      viewLifecycleOwner,
      ObserverAdapter(
        23,
        CaseDispatchLambda(14, infoBinding, this),
      ),
    )
    // Members may leave the community once they confirm it in a sheet.
    viewModel.communityInfo.observe(viewLifecycleOwner) { community ->
      binding.leaveRow.isVisible = community?.isMember == true
      // The listener is set again on every emission, so a tap opens the sheet with the latest
      // observed community.
      binding.leaveRow.setOnClickListener {
        val sheet = LeaveCommunityBottomSheet()
        sheet.community = community
        sheet.show(childFragmentManager, "LeaveCommunityBottomSheet")
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is CommunityHost) {
      val host = context
    }
  }
}
