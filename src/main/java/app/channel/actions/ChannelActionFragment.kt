package app.channel.actions

import app.base.BaseScreen
import app.base.LoadingOverlay
import base.BaseFragment

/**
 * Base of the screens that run one action on a channel and close their activity when it has
 * succeeded.
 */
abstract class ChannelActionFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId), BaseScreen {

    private val loadingOverlay by lazy { LoadingOverlay(requireContext()) }

    override fun loadingIndicator(): LoadingOverlay = loadingOverlay
}
