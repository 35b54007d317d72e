package app.ui.listeners

import androidx.annotation.LayoutRes
import app.listing.ContactSearchViewModel
import base.BaseFragment

/**
 * A home tab's screen that searches the user's colleagues; its view model holds the contact
 * search and the new colleagues.
 */
abstract class HomeSearchHost(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    abstract fun viewModel(): ContactSearchViewModel
}
