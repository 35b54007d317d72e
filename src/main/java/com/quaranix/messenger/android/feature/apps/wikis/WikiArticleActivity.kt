package com.quaranix.messenger.android.feature.apps.wikis

import android.os.Bundle
import app.di.AppComponent
import app.di.ProviderModule
import app.feature.actions.WikiArticleFragment
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ViewDetailScreenToolbarBinding

/**
 * One wiki article (extras senderId, appId, articleId) under a toolbar titled with its wiki app's
 * name, which the article screen sets as this activity's title.
 */
class WikiArticleActivity : BaseActivity(R.layout.activity_wiki_article) {

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    /** The activity component, which the comment box of the article injects itself from. */
    private val activityComponent: ProviderModule by lazy {
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding.backButton.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.wiki_article_container, WikiArticleFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbarBinding.title.text = title
    }
}
