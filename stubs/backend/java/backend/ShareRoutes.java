package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Sharing a timeline post with colleagues, into the chat with each of them, and reporting a user to the moderators.
 */
final class ShareRoutes {

    private static final JsonAdapter<Map<String, Object>> JSON_OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private ShareRoutes() {
    }

    /**
     * The answer to one of these requests of user, or null when the request is not one of them.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String method = request.getMethod();
        List<String> segments = List.of(path.split("/"));
        if (method.equals("POST") && path.equals("reports")) {
            return reportUser(request, tenant);
        }
        if (method.equals("GET") && path.equals("share/recipients")) {
            return recipients(request, tenant, user);
        }
        if (segments.getFirst().equals("share-items") && segments.size() >= 3) {
            if (!segments.get(1).equals("timeline-item")) {
                return error(404, "Only timeline items are shared");
            }
            Seed.TimelineItem item = tenant.timelineItems.stream().filter(candidate -> candidate.id.equals(segments.get(2)))
                    .findFirst().orElse(null);
            if (item == null) {
                return error(404, "No such timeline item");
            }
            if (method.equals("GET") && segments.size() == 3) {
                return json(200, shareItem(tenant, item));
            }
            if (method.equals("POST") && segments.size() == 4 && segments.get(3).equals("shares")) {
                return share(request, tenant, user, item);
            }
        }
        return null;
    }

    /**
     * The colleagues of user (type 0) whose name holds the term, ignoring case; an empty term finds them all. No
     * other type has recipients here.
     */
    private static MockResponse recipients(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        String term = request.getRequestUrl().queryParameter("term");
        String needle = term == null ? "" : term.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> recipients = new ArrayList<>();
        if ("0".equals(request.getRequestUrl().queryParameter("type"))) {
            for (Seed.User colleague : tenant.users) {
                if (colleague != user && colleague.displayName.toLowerCase(Locale.ROOT).contains(needle)) {
                    Map<String, Object> recipient = new LinkedHashMap<>();
                    recipient.put("id", colleague.id);
                    recipient.put("name", colleague.displayName);
                    recipient.put("createdAt", 0);
                    recipient.put("updatedAt", 0);
                    recipient.put("type", "user");
                    recipient.put("isPublic", true);
                    recipient.put("isVerified", false);
                    recipients.add(recipient);
                }
            }
        }
        return json(200, recipients);
    }

    /**
     * The item as the share screen shows it.
     */
    private static Map<String, Object> shareItem(Seed.Tenant tenant, Seed.TimelineItem item) {
        Seed.User author = user(tenant, item.author);
        Seed.User recipient = item.recipient == null ? null : user(tenant, item.recipient);
        Map<String, Object> shown = new LinkedHashMap<>();
        shown.put("postId", item.id);
        shown.put("postType", "timeline-item");
        shown.put("authorId", author.id);
        shown.put("authorName", author.displayName);
        shown.put("authorAvatarUrl", author.avatar == null ? "" : author.avatar);
        shown.put("title", "");
        shown.put("text", item.text == null ? "" : item.text);
        shown.put("imageUrl", "");
        shown.put("linkUrl", link(tenant, item));
        shown.put("recipientName", recipient == null ? "" : recipient.displayName);
        shown.put("createdAt", Instant.ofEpochMilli(item.created).toString());
        return shown;
    }

    /**
     * Sends the item's link, after the sharer's message if there is one, into the chat of user with each recipient,
     * opening the chat when they have none yet. Every recipient must be a colleague of user.
     */
    private static MockResponse share(RecordedRequest request, Seed.Tenant tenant, Seed.User user, Seed.TimelineItem item) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !(body.get("recipientIds") instanceof List<?> recipientIds) || recipientIds.isEmpty()) {
            return error(400, "A share needs recipients");
        }
        List<Seed.User> recipients = new ArrayList<>();
        for (Object id : recipientIds) {
            Seed.User recipient = tenant.users.stream().filter(candidate -> candidate.id.equals(id)).findFirst().orElse(null);
            if (recipient == null || recipient == user) {
                return error(400, "A recipient is no colleague of the sharer");
            }
            recipients.add(recipient);
        }
        String message = body.get("message") instanceof String text && !text.isBlank() ? text + "\n" : "";
        for (Seed.User recipient : recipients) {
            Seed.Channel channel = singleChannel(tenant, user, recipient);
            Seed.ChatMessage shared = new Seed.ChatMessage();
            shared.id = UUID.randomUUID().toString();
            shared.author = user.username;
            shared.text = message + link(tenant, item);
            long latest = channel.messages.isEmpty() ? 0L : channel.messages.getLast().created;
            shared.created = Math.max(System.currentTimeMillis(), latest + 1);
            channel.messages.add(shared);
            channel.readUntil.put(user.username, shared.created);
        }
        return new MockResponse().setResponseCode(201);
    }

    /**
     * The chat of the two, opened when they have none yet.
     */
    private static Seed.Channel singleChannel(Seed.Tenant tenant, Seed.User user, Seed.User other) {
        for (Seed.Channel channel : tenant.channels) {
            if (channel.type.equals("SINGLE") && channel.members.contains(user.username)
                    && channel.members.contains(other.username)) {
                return channel;
            }
        }
        Seed.Channel channel = new Seed.Channel();
        channel.id = UUID.randomUUID().toString();
        channel.type = "SINGLE";
        channel.members = new ArrayList<>(List.of(user.username, other.username));
        tenant.channels.add(channel);
        return channel;
    }

    private static String link(Seed.Tenant tenant, Seed.TimelineItem item) {
        return "https://" + tenant.name + ".workspace.example/timeline/item/" + item.id;
    }

    private static Seed.User user(Seed.Tenant tenant, String username) {
        return tenant.users.stream().filter(candidate -> candidate.username.equals(username)).findFirst().orElseThrow();
    }

    /**
     * Files a report with a reason about a user; 201 Created when it was filed.
     */
    private static MockResponse reportUser(RecordedRequest request, Seed.Tenant tenant) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !"user".equals(body.get("targetType"))) {
            return null;
        }
        if (!(body.get("message") instanceof String message) || message.isBlank()) {
            return error(400, "A report needs a reason");
        }
        for (Seed.User reported : tenant.users) {
            if (reported.id.equals(body.get("targetId"))) {
                reported.reports.add(message);
                return new MockResponse().setResponseCode(201);
            }
        }
        return error(404, "No such user");
    }

    private static Map<String, Object> jsonObject(RecordedRequest request) {
        try {
            // A copy, so that the body stays for the routes after these when the request is not theirs
            return JSON_OBJECT.fromJson(request.getBody().clone().readUtf8());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static MockResponse error(int code, String message) {
        return json(code, Map.of("message", message));
    }
}
