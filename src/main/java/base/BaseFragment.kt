package base

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

import navigation.Navigator

/**
 * Base of the app's fragments: inflates contentLayoutId and lets `by viewModels()` build the
 * injected view models through the application's component. variant tells the screens sharing
 * this base apart.
 */
abstract class BaseFragment(
    @LayoutRes contentLayoutId: Int = 0,
    val variant: Int = 0
) : Fragment(contentLayoutId), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any =
        (requireActivity().application as GeneratedComponentManager<*>).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Set once inject has run, so attaching again leaves the injected fields as they are.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject()
        }
    }

    /**
     * Fills the fields a screen marks @Inject from the application's component. Screens without
     * such fields keep this empty body.
     */
    open fun inject() {
    }

    /**
     * Opens the app's screens from the activity this fragment is in.
     */
    val navigator: Navigator by lazy { Navigator(requireActivity()) }

    /**
     * Called by the host activity when back is pressed; true when the fragment handled it.
     */
    open fun onBackPressed(): Boolean = false
}
