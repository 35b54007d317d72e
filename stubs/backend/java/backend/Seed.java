package backend;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend replacement starts with, as stubs/backend/seed.json holds it: the tenants, each answering at
 * "name.workspace.example", with their users and the network data the app loads after signing in. The backend
 * changes these objects as requests change its data, so they hold its state for the run.
 */
final class Seed {
    List<Tenant> tenants;

    static Seed read(Path file) throws IOException {
        return new Moshi.Builder().build().adapter(Seed.class).fromJson(Files.readString(file));
    }

    static final class Tenant {
        String name;
        Version version;

        /**
         * The client types whose single sign-on calls back into the client; empty when it ends in the browser.
         */
        List<String> ssoClientTypes;

        /**
         * The sign-in methods besides username and password, each with id, name and slug.
         */
        List<Map<String, String>> authProviders;

        Map<String, String> settings;

        /**
         * Language code to the network's own texts for the app's string keys.
         */
        Map<String, Map<String, String>> translations;

        /**
         * Codes of the languages the network offers its content in.
         */
        List<String> contentLanguages;

        /**
         * The terms of use: title, text and, where published on a page of their own, url.
         */
        Map<String, String> terms;

        /**
         * The reactions posts and comments can be given, each with reactionType and fallbackUnicode.
         */
        List<Map<String, String>> reactions;

        /**
         * Content type to the formats the backend renders previews in.
         */
        Map<String, List<String>> previewFormats;

        boolean maintenance;
        List<User> users;

        /**
         * The homepages, each with id, slug, name, autoRefresh, its widgets top to bottom (id, type and settings as
         * the app reads them) and, where it has them, its heroTeasers.
         */
        List<Map<String, Object>> homepages = List.of();

        /**
         * The communities, each with id, name, displayName and the usernames of its members.
         */
        List<Map<String, Object>> communities = List.of();

        /**
         * The pages, each with id, name, displayName, title and the usernames of their subscribers and managers; the
         * pages that users may follow also with the ids of the groups they are meant for (groupIds).
         */
        List<Map<String, Object>> pages = List.of();

        /**
         * What users saved for later, each with id, the username of its owner, title, url, targetType and targetId.
         */
        List<Map<String, Object>> bookmarks = List.of();

        /**
         * The events, each with id, title, description, location, startDate and endDate (epoch milliseconds) and
         * the users' answers (username to ATTENDING, NOT_ATTENDING or MAYBE_ATTENDING).
         */
        List<Map<String, Object>> events = List.of();

        /**
         * The categories that page and community search can be narrowed to, each with id, created, modified, name
         * and the search domain (type: page or community) it belongs to; pages and communities name theirs by id
         * under categories.
         */
        List<Map<String, Object>> searchCategories = List.of();

        /**
         * The chat channels with their members' usernames and messages; messages sent to the backend are added.
         */
        List<Channel> channels = new ArrayList<>();

        /**
         * The blog articles of the pages' blog apps.
         */
        List<BlogArticle> blogArticles = new ArrayList<>();

        /**
         * The timeline's items; items posted in the app are added.
         */
        List<TimelineItem> timelineItems = new ArrayList<>();

        /**
         * The folders and files of the pages' and communities' documents.
         */
        List<Document> documents = new ArrayList<>();

        /**
         * The apps of pages and communities, each with id, senderId, name and key (the kind of app, e.g.
         * file-library for the documents); a content app (key content) also with the html it shows, an app that the
         * app doesn't show itself (e.g. key forum) with the url of its web page.
         */
        List<Map<String, Object>> apps = List.of();

        /**
         * The articles of the wiki apps, each with id, appId, senderId, title, text (HTML), modified and its earlier
         * revisions (text and modified each), oldest first.
         */
        List<Map<String, Object>> wikiArticles = List.of();

        /**
         * The comments on timeline items and blog articles; comments written in the app are added, deleted ones removed.
         */
        List<Comment> comments = new ArrayList<>();
    }

    /**
     * A folder or file of a sender's documents; parentId is the folder it is in, "" at the top level.
     */
    static final class Document {
        String id;
        String senderId;
        String parentId = "";
        String name;
        boolean folder;
        String authorName;
        String contentType;
    }

    static final class Comment {
        String id;
        String targetId;

        /**
         * The type name of what it is on: timeline-item or blog-article.
         */
        String targetType;

        /**
         * The username of who wrote it.
         */
        String author;
        String message;

        /**
         * In milliseconds since 1970.
         */
        long created;

        /**
         * Username to the reaction type of each user who reacted to it.
         */
        Map<String, String> reactions = new LinkedHashMap<>();

        /**
         * The files uploaded with it.
         */
        List<ChatAttachment> attachments = new ArrayList<>();

        /**
         * The reasons it was reported for.
         */
        List<String> reports = new ArrayList<>();
    }

    static final class TimelineItem {
        String id;

        /**
         * POST for a post, or another type name of the app's TimelineItemType.
         */
        String itemType = "POST";

        /**
         * The username of who posted it.
         */
        String author;

        /**
         * The username, or the community's or page's name, of whose timeline it was posted to; null for a post to no
         * one in particular.
         */
        String recipient;
        String text;

        /**
         * What an item of another type than POST stands for, beside its text in the item's data: the event
         * (sharedEvent), page or community (page, community) with its displayName, or a wiki article's HTML
         * (htmlContent).
         */
        Map<String, Object> data = new LinkedHashMap<>();

        /**
         * In milliseconds since 1970.
         */
        long created;

        /**
         * Username to the reaction type (LIKE or another of the tenant's reactions) of each who reacted.
         */
        Map<String, String> reactions = new LinkedHashMap<>();

        /**
         * The usernames of who hid it from their timelines and of who gets notified of its comments.
         */
        List<String> hiddenBy = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();

        /**
         * The usernames of who have not read it yet.
         */
        List<String> unreadBy = new ArrayList<>();

        /**
         * The language its text is written in; null for the tenant's first content language.
         */
        String language;

        /**
         * The reasons it was reported for.
         */
        List<String> reports = new ArrayList<>();

        /**
         * The share through which it reached the timelines, or null.
         */
        Share share;

        /**
         * The uploaded files posted with it.
         */
        List<ChatAttachment> attachments = new ArrayList<>();

        /**
         * The times the app reported that a user looked at its details: start and end, in milliseconds since 1970.
         */
        List<Map<String, Long>> views = new ArrayList<>();
    }

    static final class Share {
        String id;

        /**
         * The username of who shared it, and what they wrote with it.
         */
        String author;
        String text;

        /**
         * Until when, in milliseconds since 1970, the share stays on top of the timelines.
         */
        long stickyExpiry;
    }

    static final class BlogArticle {
        String id;
        String senderId;
        String senderName;

        /**
         * The sender's kind as the web app's paths name it: page or community.
         */
        String senderType;
        String appId;
        String appSlug;
        String title;
        String teaser;

        /**
         * The text as HTML.
         */
        String content;

        /**
         * When it was published, in milliseconds since 1970.
         */
        long publishDate;

        /**
         * How long its spoken version lasts, in seconds; 0 when it has none.
         */
        int audioSeconds;

        /**
         * The times the app reported that a user looked at it: start and end, in milliseconds since 1970.
         */
        List<Map<String, Long>> views = new ArrayList<>();
    }

    static final class Channel {
        String id;

        /**
         * SINGLE for a chat of two, GROUP for a named group chat.
         */
        String type;
        String name;
        List<String> members;

        /**
         * Username to the time of the newest message the member has read; later messages of others are unread.
         */
        Map<String, Long> readUntil = new HashMap<>();

        /**
         * The usernames of the members who get no notifications of it.
         */
        List<String> mutedBy = new ArrayList<>();

        /**
         * The usernames of the members of a single channel who archived it; it is out of their channel list.
         */
        List<String> archivedBy = new ArrayList<>();

        /**
         * Oldest first.
         */
        List<ChatMessage> messages = new ArrayList<>();
    }

    static final class ChatMessage {
        String id;

        /**
         * The username of the member who wrote it.
         */
        String author;
        String text;

        /**
         * In milliseconds since 1970.
         */
        long created;
        List<ChatAttachment> attachments = new ArrayList<>();
    }

    /**
     * A file sent with a chat message; length in bytes.
     */
    static final class ChatAttachment {
        String id;
        String name;
        String contentType;
        long length;
    }

    static final class Version {
        int major;
        int minor;
        int patch;
    }

    static final class User {
        String id;
        String username;
        String password;
        String firstName;
        String lastName;
        String displayName;
        String email;

        /**
         * The path of the user's avatar image; null when the user has none.
         */
        String avatar;

        /**
         * What the user may do and which app features are on for them, such as USE_MESSAGING.
         */
        List<String> permissions;

        /**
         * Whether the user is an external colleague, a member of another workspace.
         */
        boolean externalWorkspaceMember;

        /**
         * Whether the user has to accept the terms of use before going on; accepting them clears it.
         */
        boolean hasToAgreeTerms;

        /**
         * Whether the user has to set a new password before going on; changing it clears it.
         */
        boolean mustChangePassword;

        /**
         * What happened that concerns the user, each pointing at what it is about; null when the user has none.
         */
        List<Notification> notifications;

        /**
         * The links of the user's launchpad; null when the user has none.
         */
        List<LaunchpadLink> launchpadLinks;

        /**
         * The reasons the user was reported for.
         */
        List<String> reports = new ArrayList<>();
    }

    static final class LaunchpadLink {
        String id;
        String name;
        String url;

        /**
         * The heading the link is listed under.
         */
        String category;
        String iconUrl;
    }

    static final class Notification {
        String id;

        /**
         * When it happened, in milliseconds since 1970.
         */
        long created;

        boolean seen;
        String text;

        /**
         * The type name of what the notification is about (blog-article, timeline-item, comment, wiki-article,
         * file or user) and its id.
         */
        String targetType;
        String targetId;
    }
}
