/*
 * Handles the option callbacks of one blog article shown in NewsFragment. The primary, secondary
 * and tertiary callbacks only check their argument for null. Sharing builds the article's web link
 * from the stored domain and the article's sender and app fields, and logs it at debug level. It
 * then passes the link to the share helper when the fragment still has a context.
 */
package app.news;

import android.content.Context;

import app.attachment.ViewUtils;
import app.timeline.ui.TimelineItemActionCallback;
import common.Strings;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import model.BlogArticle;
import navigation.Navigator;
import options.MoreOptionItem;
import options.ShareOption;
import text.StringBuilders;
import util.LocaleUtils;

public final class MoreOptionsActionHandler implements TimelineItemActionCallback {
    public final NewsFragment fragment;
    public final BlogArticle article;

    @Override
    public final void onPrimaryOptionClick(MoreOptionItem moreOptionItem) {
        // Throws when the item is null, and otherwise does nothing.
        Intrinsics.checkNotNullParameter(moreOptionItem, "moreOptionItem");
    }

    @Override
    public final void onSecondaryOptionClick(MoreOptionItem moreOptionItem) {
        Intrinsics.checkNotNullParameter(moreOptionItem, "moreOptionItem");
    }

    @Override
    public final void onTertiaryOptionClick(MoreOptionItem moreOptionItem) {
        Intrinsics.checkNotNullParameter(moreOptionItem, "moreOptionItem");
    }

    // Builds the public URL of the blog article and hands it to the share helper.
    @Override
    public final void onShareLinkSelected(MoreOptionItem moreOptionItem) {
        Intrinsics.checkNotNullParameter(moreOptionItem, "moreOptionItem");
        // The cast fails with ClassCastException if the item is not a ShareOption.
        ShareOption shareOption = (ShareOption) moreOptionItem;
        NewsFragment fragment = this.fragment;
        Navigator navigator = fragment.getNavigator();
        BlogArticle article2 = this.article;
        String senderType = article2.senderType;
        navigator.getClass();
        // Each of the four article fields must be non-null, or the matching check throws before
        // any URL is built.
        Intrinsics.checkNotNullParameter(senderType, "senderType");
        String senderId = article2.senderId;
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        String appIdOrSlug = article2.appIdOrSlug;
        Intrinsics.checkNotNullParameter(appIdOrSlug, "appIdOrSlug");
        String id = article2.id;
        Intrinsics.checkNotNullParameter(id, "id");
        StringBuilder builder = StringBuilders.of("https://", navigator.sharedPrefsStorage.getDomain(), "/", senderType, "/");
        LocaleUtils.appendAll(builder, senderId, "/apps/blog/", appIdOrSlug, "/view/");
        String url = builder.append(id).toString();
        Logger.INSTANCE.debug(Strings.concat("Blog post URL: ", url));
        Context context = fragment.getContext();
        // A detached fragment has no context, so the link is logged but not shared.
        if (context != null) {
            ViewUtils.shareLink(context, url);
        }
    }

    public MoreOptionsActionHandler(NewsFragment fragment, BlogArticle article) {
        this.fragment = fragment;
        this.article = article;
    }
}
