/*
 * Hosts the article details fragment and hands it the launching intent's extras as arguments. It
 * also supplies its own component, built from the application's generated component, so injection
 * inside this screen resolves through it.
 */
package com.quaranix.messenger.android.feature.home.news

import android.os.Bundle
import com.quaranix.bocconnect.engage.android.R
import app.news.BlogArticleDetailsFragment
import app.ui.clicks.BaseActivity
import app.di.AppComponent
import app.di.ProviderModule
import dagger.hilt.internal.GeneratedComponentManager

class BlogArticlesActivity : BaseActivity(R.layout.activity_blog_articles, 19) {

    /** The activity component, which the comment box of the article injects itself from. */
    private val activityComponent: ProviderModule by lazy {
        // Built lazily on first request from the application's component and this activity.
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            add(R.id.articlesFragmentContainer, BlogArticleDetailsFragment().apply {
                arguments = intent.extras
            }, null)
        }.commit()
    }
}
