/*
 * Shows the list of channels to share into, inside the share receiver activity. Its view model is
 * scoped to the activity, so channel selections outlive this fragment. The channels adapter is
 * built lazily from two injected factories, with a click handler that gets the navigator, the
 * shared view model and the activity. An item-touch listener is added to the list each time the
 * view is created.
 */
package sharereceiver

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import channels.ChannelsAdapter
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import di.ShareReceiverChannelsAdapterFactory
import di.ShareToChannelClickedHandlerFactory
import javax.inject.Inject

class ShareReceiverFragment : BaseFragment() {
    @Inject
    lateinit var shareToChannelClickedHandlerFactory: ShareToChannelClickedHandlerFactory

    @Inject
    lateinit var shareReceiverChannelsAdapterFactory: ShareReceiverChannelsAdapterFactory

    /**
     * The owner is the activity, so this view model is the same one the click handler and the
     * adapter receive.
     */
    private val viewModel: ShareReceiverViewModel by viewModels(ownerProducer = { requireActivity() })

    private val activityLazy = lazy { activity as ShareReceiverActivity }

    /**
     * Built on the first channelsAdapter call. It needs injection done and the fragment attached,
     * since it calls navigator() and requireActivity().
     */
    private val adapterLazy = lazy {
        val adapterFactory = shareReceiverChannelsAdapterFactory
        val clickedHandler = shareToChannelClickedHandlerFactory.create(
            navigator(),
            viewModel,
            requireActivity()
        )
        adapterFactory.create(clickedHandler, this, viewModel)
    }

    override fun channelsAdapter(): ChannelsAdapter {
        return adapterLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers only consume each event and take no other action here.
        activityLazy.value.viewModel.authSuccess.observe(this) {
            it.consume {
            }
        }

        activityLazy.value.viewModel.initialLoadingSuccess.observe(this) {
            it.consume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy delegate is read at once by addOnItemTouchListener, so each onViewCreated makes
        // and adds a new ClickListener.
        val clickListener by lazy { ClickListener(requireContext(), viewModel) }
        binding().channelList.addOnItemTouchListener(clickListener)
    }
}
