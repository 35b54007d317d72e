/*
 * Hosts the global search screen. On creation it makes the toolbar the action bar, with an up
 * arrow and no title, and puts a new GlobalSearchFragment into the container. The fragment is told
 * it is attached only after that transaction commits.
 */
package com.quaranix.messenger.android.feature.globalsearch

import android.os.Bundle
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityGlobalSearchBinding
import com.quaranix.messenger.android.databinding.ViewHomeToolbarBinding
import app.globalsearch.GlobalSearchFragment
import app.ui.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GlobalSearchActivity : BaseActivity(R.layout.activity_global_search) {

    internal val binding by viewBinding(ActivityGlobalSearchBinding::bind)
    internal val toolbarBinding by viewBinding(ViewHomeToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment is built on every onCreate, including after recreation, and replace swaps
        // out any fragment restored into the container.
        val fragment = GlobalSearchFragment()
        setSupportActionBar(toolbarBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = null
        val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
            replace(binding.container.id, fragment)
            // runOnCommit holds back onAttachedToActivity until the replace has been applied, so
            // the fragment is in the container when it is called.
            runOnCommit {
                fragment.onAttachedToActivity()
            }
        }
        fragmentTransaction.commit()
    }

}
