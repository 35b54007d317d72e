package core;

import ag.BlogArticle;
import app.contacts.ListItem;

/**
 * A news list row: one blog article, known by the article's id.
 */
public final class ArticleListItem extends ListItem {
    public final BlogArticle article;

    public ArticleListItem(BlogArticle article) {
        this.article = article;
    }

    @Override
    public Object getKey() {
        return article.id;
    }
}
