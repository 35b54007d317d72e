package navigation;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Bundle;

import com.quaranix.bocconnect.engage.android.R;

import app.event.EventArgs;
import app.links.UrlResolver;
import app.timeline.TimelineEntryArgs;

import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.io.model.receive.AppResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.model.receive.SharedTargetResponse;
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity;
import com.quaranix.messenger.android.feature.events.EventDetailActivity;
import com.quaranix.messenger.android.feature.events.EventListActivity;
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleActivity;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;
import com.quaranix.messenger.android.feature.comments.SubCommentsActivity;
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import errors.ErrorLoggerHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collections;

import urls.UrlUtilsKt;
import web.WebActivity;

import entities.ArticleDetails;
import model.Sender;
import news.NewsItem;
import storage.SharedPrefsStorage;

import app.entity.MessageCreator;
import firebase.FirebaseUtils;

/**
 * Opens the app's screens from the activity it was made for. Intents built by callers are started
 * with that activity, so they stay in its task unless their flags say otherwise.
 */
public final class Navigator {
    public final Activity context;

    /**
     * The chat screen of two users, by name: it is built with the chat screens, apart from this
     * class.
     */
    private static final String SINGLE_CHANNEL_ACTIVITY = "com.quaranix.messenger.android.feature.channel.SingleChannelActivity";

    public Navigator(Activity context) {
        this.context = context;
    }

    public final void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public final void finish() {
        context.finish();
    }

    /**
     * Login starts from the onboarding screens. With clearTask the new screen replaces the whole
     * task, so back does not return to where the user came from.
     */
    public final void openLogin(boolean clearTask) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a sender's page on the backend: a user's profile, or the page or workspace.
     */
    public final void openSender(Sender sender) {
        if ("page".equals(sender.typeName)) {
            openPage(sender.slug != null ? sender.slug : sender.id);
        } else if ("workspace".equals(sender.typeName)) {
            openWorkspace(sender.slug != null ? sender.slug : sender.id);
        } else {
            openProfile(sender.id);
        }
    }

    /**
     * A timeline post opens at its address on the backend, which the app's link handling takes.
     */
    public final void openTimelineEntry(TimelineEntryArgs args) {
        openOnBackend("timeline/item/" + args.getTimelineItemId());
    }

    public final void openCommunity(String id, String slug, String name) {
        startActivity(new Intent(context, CommunityDetailsActivity.class).putExtra("communityId", id));
    }

    public final void openCommunityMembers(String id) {
        openOnBackend("communities/" + id + "/members");
    }

    public final void openCommunitySettings(String id) {
        openOnBackend("communities/" + id + "/settings");
    }

    public final void openEvents() {
        startActivity(new Intent(context, EventListActivity.class));
    }

    public final void openEvent(EventArgs args) {
        startActivity(new Intent(context, EventDetailActivity.class).putExtra("eventId", args.getEventId())
                .putExtra("date", args.getDate()));
    }

    /**
     * Opens the occurrence of the event that starts at startDate (epoch milliseconds).
     */
    public final void openEvent(String eventId, long startDate) {
        openEvent(new EventArgs(eventId, null, null, String.valueOf(startDate)));
    }

    public final void openPage(String id) {
        openOnBackend("pages/" + id);
    }

    /**
     * A page of the user's pages lists opens on the app's own page screen, where it can be subscribed.
     */
    public final void openPageDetails(String id) {
        startActivity(new Intent(context, PageSubscriptionDetailActivity.class).putExtra("pageItemId", id));
    }

    /**
     * Opens the page; slideIn lets this screen slide out to the side.
     */
    public final void openPage(String id, boolean slideIn) {
        openPage(id);
        if (slideIn) {
            context.overridePendingTransition(R.anim.flow_in_left, R.anim.flow_out_right);
        }
    }

    public final void openWorkspace(String id) {
        openOnBackend("workspaces/" + id);
    }

    public final void openBlogArticle(String id) {
        startActivity(new Intent(context, BlogArticlesActivity.class).putExtra("newsItem", new NewsItem(id, null, null)));
    }

    public final void openArticle(ArticleDetails article) {
        openBlogArticle(article.getId());
    }

    /**
     * The address of the article params names (its url, else its id on the backend), for a
     * UrlNavigator; without params, the backend's articles.
     */
    public final String articleRoute(SharedTargetResponse.Params params) {
        if (params != null && params.getUrl() != null) {
            return absoluteUrl(params.getUrl());
        }
        if (params != null && params.getId() != null) {
            return absoluteUrl("blog-articles/" + params.getId());
        }
        return absoluteUrl("blog-articles");
    }

    public final void openFile(String id) {
        openOnBackend("files/" + id);
    }

    /**
     * Lets the user pick one or more files of any type on the device; they come back to this screen's
     * onActivityResult with requestCode.
     */
    public final void openFileChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a file of a sender's documents: its details, comments and download.
     */
    public final void openFileDetails(String senderId, String fileId) {
        Intent intent = new Intent(context, FileDetailsActivity.class);
        intent.putExtra("sender_id", senderId);
        intent.putExtra("file_id", fileId);
        context.startActivity(intent);
    }

    public final void openWikiArticle(String id) {
        openOnBackend("wiki-articles/" + id);
    }

    public final void openWikiArticle(WikiArticle article) {
        startActivity(new Intent(context, WikiArticleActivity.class)
                .putExtra("senderId", article.senderId)
                .putExtra("appId", article.appId)
                .putExtra("articleId", article.id));
    }

    /**
     * Opens what a comment, like or report is about, by its type and id. from is the screen that
     * asks, which every caller's navigator already belongs to; the target opens over it.
     */
    public final void openTarget(Activity from, TargetTypeEnum targetType, String targetId) {
        switch (targetType) {
            case BLOG_ARTICLE:
                openBlogArticle(targetId);
                break;
            case TIMELINE_ITEM:
                openOnBackend("timeline/item/" + targetId);
                break;
            case COMMENT:
                openReplies(targetId, null, null);
                break;
            case WIKI_ARTICLE:
                openWikiArticle(targetId);
                break;
            case FILE:
                openFile(targetId);
                break;
            case USER:
                openProfile(targetId);
                break;
        }
    }

    /**
     * Opens the replies to comment commentId, where the user reads them and writes one. Whether
     * the thread is locked and whether the user may comment, the backend applies itself.
     */
    public final void openReplies(String commentId, Boolean locked, Boolean commentsEnabled) {
        startActivity(new Intent(context, SubCommentsActivity.class).putExtra("commentId", commentId));
    }

    /**
     * Opens the replies to comment commentId for the user to answer the comment's sender (named
     * senderName, id senderId); the replies screen starts the answer with the mention of them.
     */
    public final void openReply(String commentId, Boolean locked, Boolean commentsEnabled, String senderName, String senderId) {
        startActivity(new Intent(context, SubCommentsActivity.class).putExtra("commentId", commentId).putExtra("senderId", senderId));
    }

    /**
     * Opens the chat with one colleague. The backend answers with the existing chat, or starts
     * one. With clearTop an open chat screen comes to the front instead of a second one.
     */
    public final void openDirectChat(String contactId, boolean clearTop) {
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) context.getApplication()).generatedComponent();
        ((CoyoApiInterface) component.coyoApiProvider.get())
                .createChannel(new CreateChannelRequest(ChannelType.SINGLE.name(), Collections.singletonList(contactId), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    Intent intent = new Intent().setClassName(context, SINGLE_CHANNEL_ACTIVITY).putExtra("channelId", channel.getId());
                    if (clearTop) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    context.startActivity(intent);
                }, error -> ErrorLoggerHolder.logger.logError(error));
    }

    public final void openProfile(String userId) {
        openOnBackend("profile/" + userId + "/info");
    }

    /**
     * Lets the user write to address (with any query of a mailto link) in their mail app.
     */
    public final void openMailComposer(String address) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public final void openOnBackend(String path) {
        UrlNavigator.open(context, "https://" + new SharedPrefsStorage(context).getDomain() + "/" + path);
    }

    /**
     * Shows url (absolute, or a path on the backend) in the app's web view. SIDE_SLIDE lets this
     * screen slide out to the side.
     */
    public final void webView(String url, Animation animation) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", absoluteUrl(url)));
        if (animation == Animation.SIDE_SLIDE) {
            context.overridePendingTransition(R.anim.flow_in_left, R.anim.flow_out_right);
        }
    }

    /**
     * The web page of a page's or community's app, for the apps that the app can't show itself.
     */
    public final String appUrl(AppResponse app) {
        return absoluteUrl(app.getUrl());
    }

    /**
     * Opens the image at url (absolute, or a path on the backend) in the device's image viewer.
     */
    public final void openImagePreview(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(absoluteUrl(url)), "image/*");
        context.startActivity(intent);
    }

    /**
     * Plays the video at url (absolute, or a path on the backend) in the device's video player,
     * with caption as its title.
     */
    public final void openVideoActivity(String caption, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(absoluteUrl(url)), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, caption);
        context.startActivity(intent);
    }

    private String absoluteUrl(String url) {
        return UrlUtilsKt.toAbsoluteUrl(url, new SharedPrefsStorage(context).getBaseUrl());
    }

    /**
     * How a screen opened by the navigator comes in.
     */
    public enum Animation {
        SIDE_SLIDE
    }

    /**
     * Hands a file (absolute, or a link on the backend) to the system download manager, which saves
     * it to Downloads under name (or the url's last segment) and notifies when done. A request to
     * the backend carries the session's cookies, as the backend serves files to signed-in users only.
     */
    public final void download(String url, String name) {
        SharedPrefsStorage prefs = new SharedPrefsStorage(context);
        Uri uri = Uri.parse(new UrlResolver(context, prefs).resolveUrl(url));
        String fileName = name != null ? name : uri.getLastPathSegment();
        StringBuilder cookies = new StringBuilder();
        for (String cookie : prefs.getCookies()) {
            if (cookies.length() > 0) {
                cookies.append("; ");
            }
            cookies.append(cookie.split(";")[0]);
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        String backendHost = Uri.parse(prefs.getBaseUrl()).getHost();
        if (backendHost != null && backendHost.equalsIgnoreCase(uri.getHost())) {
            request.addRequestHeader("Cookie", cookies.toString());
        }
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Opens the app lock. With initialUnlock the lock screen routes on to the first screen once
     * unlocked, and the payload goes along so that this is the notification's screen.
     */
    public final void openAppLock(boolean initialUnlock, FirebasePayload payload) {
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.putExtra("key_initial_unlock", initialUnlock);
        if (payload != null) {
            Bundle extras = new Bundle();
            new FirebaseUtils().putPayload(extras, payload);
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public final void openDetails(String timelineItemId) {
        Intent intent = new Intent(context, TimelineDetailsActivity.class);
        intent.putExtra("timelineItemId", timelineItemId);
        context.startActivity(intent);
    }

    /**
     * Opens the chat of a stored channel; group chats and chats with one person have screens of
     * their own.
     */
    public final void openConversation(MessageCreator channel) {
        Class<?> screen = channel.type == ChannelType.GROUP ? GroupChannelActivity.class : SingleChannelActivity.class;
        Intent intent = new Intent(context, screen);
        intent.putExtra("channelId", channel.id);
        context.startActivity(intent);
    }
}
