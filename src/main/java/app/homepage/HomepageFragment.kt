/*
 * Hosts the homepage widget feed inside a web-view-based fragment. It builds the list and observes
 * the activity-scoped view model for refresh state, widgets and errors. Widget clicks and toggles
 * go through the repository before the changed row is patched. The file chooser handler's pending
 * upload callback is answered and then cleared in onActivityResult. When the feature setting is
 * enabled, pause and resume both start a homepage reload job in the view model's scope.
 */
package app.homepage

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import webview.WebViewFragment as BaseFragment
import app.channel.ui.ChannelObserver
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentHomepageBinding
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import data.selectWidgetOption
import decorations.DividerDecoration
import decoration.SpacingDecoration
import app.di.ChannelPresenterFactory
import widget.feed.WidgetAdapter
import app.home.CallbackHandler
import com.bumptech.glide.load.engine.cache.MemoryCache as ImageCache
import kotlinx.coroutines.launch
import links.LinkClickListener
import navigation.UrlNavigator
import observers.ObserverAdapter
import refresh.RefreshListener
import app.links.UrlResolver
import app.ui.binding.viewBinding
import webview.FileChooserHandler
import widgets.WidgetActionListener
import widgets.WidgetUiCallback
import java.lang.ref.WeakReference
import java.util.Calendar

class HomepageFragment : BaseFragment(R.layout.fragment_homepage, 2), LinkClickListener, WidgetActionListener {

    private val binding by viewBinding(this, FragmentHomepageBinding::bind)

    lateinit var sharedPrefs: ChannelPresenterFactory

    lateinit var imageLoader: UrlResolver

    lateinit var imageCache: ImageCache

    /**
     * Scoped to the host activity, so the same view model and its data outlive this fragment's
     * view and are shared with other fragments of that activity.
     */
    private val viewModelLazy = activityViewModels<HomepageViewModel>()

    @JvmField
    val adapterLazy = lazy { WidgetAdapter(this, this) }

    private val spacingDecorationLazy = lazy { SpacingDecoration() }

    private val dividerDecorationLazy = lazy { DividerDecoration() }

    override fun createCallbacks(): FileChooserHandler {
        // The handler gets only a weak reference, so it does not keep a destroyed fragment
        // reachable.
        return FileChooserHandler(WeakReference(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // Decorations are drawn in the order they are added, divider first, then spacing.
            addItemDecoration(dividerDecorationLazy.value)
            addItemDecoration(spacingDecorationLazy.value)
            adapter = adapterLazy.value
        }
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 21))
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not registered twice when the view is recreated while the fragment lives on.
        getViewModel().isRefreshing.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                9,
                CallbackHandler(binding, 2)
            )
        )
        getViewModel().homepageWidgets.observe(
            viewLifecycleOwner,
            ChannelObserver(
                1,
                binding,
                this
            )
        )
        getViewModel().errorEvent.observe(
                viewLifecycleOwner,
                ObserverAdapter(
                        9,
                        SearchResultsAdapter(
                                this,
                                0
                        )
                )
        )
    }

    /**
     * Only a successful result with request code 1 yields a URI; any other outcome goes to the
     * base handler and yields null. In every case the pending upload callback, if any, is answered
     * once and then cleared so it cannot be reused.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val veryObviouslyThisFix = fileChooserHandler

        val uploadMessage = veryObviouslyThisFix.filePathCallback

        val cameraPhotoPath = veryObviouslyThisFix.cameraPhotoPath

        val callBackResults: Uri?
        if (resultCode != Activity.RESULT_OK) {
            callBackResults = null
            super.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1) {
            // With no returned data string but a saved camera photo path, the photo path is used;
            // e.g. a capture whose intent carries no data yields the parsed photo path. Otherwise
            // the data string wins, and null data with no photo path gives null.
            if ((data == null || data.dataString == null) && cameraPhotoPath != null) {
                callBackResults = Uri.parse(cameraPhotoPath)
            } else {
                val dataString = data?.dataString
                callBackResults = dataString?.let { Uri.parse(it) }
            }
        } else {
            callBackResults = null
            super.onActivityResult(requestCode, resultCode, data)
        }

        // A null result is passed as a null array, not as an empty one.
        uploadMessage?.onReceiveValue(callBackResults?.let { arrayOf(it) })

        veryObviouslyThisFix.filePathCallback = null
    }

    override fun onWidgetToggle(position: Int, widgetId: String, optionId: String, uiCallBack: WidgetUiCallback, isChecked: Boolean) {
        // Runs in the fragment's coroutine scope. The repository performs the toggle through
        // runWidgetAction, with ToggleFallbackJob passed alongside, and the returned widget
        // replaces the row at position. The UI callback fires only after that patch; if
        // runWidgetAction throws, neither step runs.
        launch {
            val viewModel = getViewModel()

            val loadWidgetFallbackJob = ToggleFallbackJob(viewModel)

            val updatedWidget = viewModel.repository.runWidgetAction(
                    widgetId,
                    {
                        viewModel.repository.toggleWidgetOption(widgetId, optionId, isChecked)
                    },
                    loadWidgetFallbackJob
            )
            (adapterLazy.value).updateWidget(updatedWidget, position)
            uiCallBack.invoke()
        }
    }

    override fun onLinkClick(url: String) {
        UrlNavigator.openUrl(requireActivity(), url)
    }

    override fun onWidgetClick(widgetId: String, optionId: String, value: String?, position: Int, uiCallBack: WidgetUiCallback) {
        // Same sequence as onWidgetToggle, except the action selects an option with an optional
        // value and LoadWidgetFallbackJob is passed instead.
        launch {
            val viewModel = getViewModel()

            val loadWidgetFallbackJob = LoadWidgetFallbackJob(viewModel)

            val updatedWidget = viewModel.repository.runWidgetAction(
                    widgetId,
                    {
                        selectWidgetOption(viewModel.repository, widgetId, optionId, value)
                    },
                    loadWidgetFallbackJob
            )
            (adapterLazy.value).updateWidget(updatedWidget, position)
            uiCallBack.invoke()
        }
    }

    override fun onPause() {
        super.onPause()

        // The view model is marked inactive before any reload starts; the reload job here receives
        // 0L, whereas onResume passes the current wall-clock time.
        getViewModel().setActive(false)

        val viewModel = getViewModel()
        if (viewModel.featureConfig.settings.isEnabled()) {
            viewModel.launch {
                HomepageReloadJob(viewModel, 0L).load()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val viewModel = getViewModel()

        // Taken at resume time in epoch milliseconds and handed to the reload job.
        val lastRefreshInMillis = Calendar.getInstance().timeInMillis

        if (viewModel.featureConfig.settings.isEnabled()) {
            viewModel.launch {
                HomepageReloadJob(viewModel, lastRefreshInMillis).load()
            }
        }
    }

    /**
     * Reading the lazy value creates or fetches the activity-scoped view model, so this needs the
     * fragment to be attached to its activity.
     */
    fun getViewModel(): HomepageViewModel {
        return viewModelLazy.value
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // notifyDataSetChanged makes every row rebind under the new configuration; a null adapter
        // skips it.
        val adapter = binding.recyclerView.adapter

        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }
}
