package notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.entity.Notification
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentNotificationsBinding
import com.quaranix.messenger.android.feature.home.notifications.NotificationsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * The signed-in user's notifications, newest first, loaded from the backend each time the list is
 * shown. A tap on one opens what it is about.
 */
class NotificationsFragment : BaseFragment(R.layout.fragment_notifications) {

    val viewModel: NotificationsViewModel by viewModels()

    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    private val adapter by lazy { NotificationAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.notificationsTitle.text = viewModel.title
        binding.notificationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.notificationsList.adapter = adapter
        viewModel.pagedList.observe(viewLifecycleOwner) { notifications ->
            binding.notificationsEmpty.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(notifications)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.progressView.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.events.observe(viewLifecycleOwner) { opened ->
            val notification = opened as Notification
            navigator.openTarget(requireActivity(), TargetTypeEnum.parseTargetType(notification.targetType), notification.targetId)
        }
        viewModel.refresh()
    }
}
