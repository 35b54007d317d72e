package com.quaranix.messenger.android.feature.home.news

import android.os.Bundle
import com.quaranix.bocconnect.engage.android.R
import app.news.BlogArticleDetailsFragment
import app.ui.clicks.BaseActivity

class BlogArticlesActivity : BaseActivity(R.layout.activity_blog_articles, 19) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent's extras are handed on unchanged as the fragment's arguments.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.articlesFragmentContainer, BlogArticleDetailsFragment().apply {
                arguments = intent.extras
            }, null)
        }.commit()
    }
}
