package backend;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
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
         * The pages, each with id, name, displayName, title and the usernames of their subscribers.
         */
        List<Map<String, Object>> pages = List.of();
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
         * What the user may do and which app features are on for them, such as USE_MESSAGING.
         */
        List<String> permissions;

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
