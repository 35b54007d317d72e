package app.ui.clicks

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities: sets contentLayoutId as the content view and lets
 * `by viewModels()` build the injected view models through the application's component. variant
 * tells the screens sharing this base apart.
 */
abstract class BaseActivity(
    @LayoutRes contentLayoutId: Int = 0,
    val variant: Int = 0
) : AppCompatActivity(contentLayoutId), GeneratedComponentManager<Any> {

    override fun generatedComponent(): Any = (application as GeneratedComponentManager<*>).generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
