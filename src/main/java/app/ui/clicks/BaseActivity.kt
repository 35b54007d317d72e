package app.ui.clicks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingOverlay
import app.di.AppComponent
import core.FeatureManager
import navigation.Navigator
import navigation.UrlNavigator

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

    /**
     * Opens the app's screens from this activity.
     */
    val navigator: Navigator by lazy { Navigator(this) }

    /**
     * Opens the app's screens; the same as navigator.
     */
    fun router(): Navigator = navigator

    private val loadingDialog: LoadingOverlay by lazy { LoadingOverlay(this) }

    /**
     * The spinner shown over this screen while it waits, e.g. for a picked file.
     */
    fun loadingDialog(): LoadingOverlay = loadingDialog

    /**
     * Opens links from the shown content.
     */
    val urlNavigator: UrlNavigator by lazy { UrlNavigator(this) }

    /**
     * The features switched on for the signed-in user.
     */
    val featureFlags: FeatureManager by lazy { ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).createFeatureManager() }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupCommentsCallbacks()
    }

    /**
     * Screens that show a comments fragment connect it to their own content here, once their
     * content view with the fragment was created.
     */
    open fun setupCommentsCallbacks() {
    }

    /**
     * Opens url in the browser the user chose for web links, outside this app.
     */
    fun openChromeTabs(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
