package app.ui.clicks

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import navigation.Navigator

/**
 * Base of the list screens whose rows open other screens: inflates contentLayoutId and lets
 * `by viewModels()` build the injected view models through the application's component.
 */
abstract class BaseClickFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any =
        (requireActivity().application as GeneratedComponentManager<*>).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Opens the app's screens from the activity this fragment is in.
     */
    fun requireRouter(): Navigator = Navigator(requireActivity())
}
