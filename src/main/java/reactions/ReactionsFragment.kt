/*
 * Shows the list of reactions for a target: the observed paged list of the ReactionsViewModel goes
 * into a ReactionsAdapter, and a header title is observed from the same model. inject() must fill
 * the image loader, feature manager, preferences and IO coroutine context before the lazy adapter
 * is first read in onViewCreated. As the adapter's AuthorClickListener, it opens a tapped author
 * through a Navigator. If that fails, it clears the list whenever the model's empty message emits.
 */
package reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import core.FeatureManager
import navigation.Navigator
import databinding.FragmentReactionsBinding
import app.di.AppComponent
import app.di.HomePresenterFactory
import base.BaseFragment
import image.ImageLoader
import javax.inject.Inject
import model.Sender
import storage.SharedPrefsStorage
import app.timeline.ui.AuthorClickListener
import kotlin.coroutines.CoroutineContext

class ReactionsFragment : BaseFragment(0, 3), AuthorClickListener {

    companion object {
        @JvmField
        val ZERO_VALUE = 0
    }

    @Inject
    lateinit var adapterFactory: HomePresenterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var prefsStorage: SharedPrefsStorage

    @Inject
    lateinit var coroutineContext: CoroutineContext

    /**
     * The view model is scoped to this fragment and is the same instance that the adapter and its
     * holders read the repository from.
     */
    private val viewModel by viewModels<ReactionsViewModel>()

    /**
     * The adapter is created on first access. Reading it before inject() has run throws, because
     * its lateinit arguments would still be unset.
     */
    val reactionsAdapter by lazy {
        ReactionsAdapter(
            this,
            imageLoader,
            coroutineContext,
            viewModel,
            this,
            prefsStorage,
            featureManager,
        )
    }

    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    /**
     * The Navigator is built on first use and needs the fragment attached to an AppCompatActivity,
     * or the cast fails.
     */
    private val sender by lazy { Navigator(requireActivity() as AppCompatActivity) }

    lateinit var binding: FragmentReactionsBinding

    override fun inject() {
        val component = generatedComponent() as AppComponent
        imageLoader = component.imageLoaderProvider.get() as ImageLoader
        featureManager = component.createFeatureManager()
        prefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        // The IO dispatcher becomes the adapter's coroutine context, which is why holders switch
        // to Main before touching views.
        coroutineContext = component.ioDispatcherProvider.get() as CoroutineContext
    }

    override fun onAuthorClick(sender: Sender) {
        try {
            this.sender.openSender(sender)
        } catch (e: Exception) {
            // Existing observers are dropped first, so repeated failures leave one observer rather
            // than stacking several. The emitted value is ignored, and each emission clears the
            // list.
            viewModel.emptyMessage.removeObservers(this)
            viewModel.emptyMessage.observe(
                this,
                Observer { joinResId ->
                    reactionsAdapter.submitList(null)
                }
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // binding is assigned in onCreateView, which runs before this method, so it is initialised
        // here.
        binding.recyclerView.setAdapter(reactionsAdapter)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.closeButton
            .setOnClickListener(View.OnClickListener {
                activity?.finish()
            })
        // Observing with the view's lifecycle stops updates once the view is destroyed, while the
        // fragment itself may live on.
        viewModel.reactionsPagedList
            .observe(
                getViewLifecycleOwner(),
                Observer {
                    reactionsAdapter.submitList(it)
                }
            )

        // The title is built by the view model from the like_list_title string resource and set on
        // the header as it changes.
        viewModel.getTitle(R.string.like_list_title)
            .observe(
                getViewLifecycleOwner(),
                Observer {
                    binding.headerText.setText(it)
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This explicitly removes the paged-list observers registered in onViewCreated for this
        // view lifecycle.
        viewModel.reactionsPagedList.removeObservers(getViewLifecycleOwner())
    }
}
