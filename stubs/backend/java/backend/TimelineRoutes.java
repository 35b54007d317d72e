package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The timeline: its items a page at a time, one item and its files, deleting or hiding an item, subscribing to its
 * comments, reacting to it, who reacted, and reporting it.
 */
final class TimelineRoutes {
    /**
     * The items of one page of a timeline.
     */
    static final int PAGE_SIZE = 8;

    private static final JsonAdapter<Map<String, Object>> JSON_OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private static final JsonAdapter<List<Object>> JSON_LIST = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, Object.class));

    /**
     * Where the changes of the items are told: their likes and their deletion.
     */
    private static final String ITEM_TOPIC = "/topic/timeline.item";

    private TimelineRoutes() {
    }

    /**
     * The answer to a timeline request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String method = request.getMethod();
        List<String> segments = List.of(path.split("/"));
        if (method.equals("POST") && path.equals("reports")) {
            return report(request, tenant);
        }
        if (method.equals("POST") && path.equals("translations/timeline-items")) {
            return languages(request, tenant);
        }
        if (method.equals("POST") && path.equals("translations/content")) {
            return translation(request);
        }
        if (segments.size() >= 3 && segments.getFirst().equals("likes") && segments.get(1).equals("timeline-item")) {
            Seed.TimelineItem item = item(tenant, segments.get(2));
            if (item == null) {
                return error(404, "No such timeline item");
            }
            if (method.equals("POST") && segments.size() == 3) {
                Map<String, Object> body = jsonObject(request);
                Object reactionType = body == null ? null : body.get("reactionType");
                item.reactions.put(user.username, reactionType instanceof String type ? type : "LIKE");
                publishLikes(tenant, item, user, true);
                return json(200, likes(item, user));
            }
            if (method.equals("DELETE") && segments.size() == 4) {
                item.reactions.remove(user.username);
                publishLikes(tenant, item, user, false);
                return json(200, likes(item, user));
            }
            if (method.equals("GET") && segments.size() == 3) {
                return reactions(request, tenant, item);
            }
            return null;
        }
        if (!segments.getFirst().equals("timeline-items")) {
            return null;
        }
        if (method.equals("GET") && segments.size() == 1) {
            return page(request, tenant, user);
        }
        Seed.TimelineItem item = item(tenant, segments.get(1));
        if (item == null || item.hiddenBy.contains(user.username)) {
            return error(404, "No such timeline item");
        }
        if (method.equals("GET") && segments.size() == 2) {
            return json(200, response(tenant, item, user));
        }
        if (method.equals("DELETE") && segments.size() == 2) {
            if (!item.author.equals(user.username)) {
                return error(403, "Only its author deletes a timeline item");
            }
            tenant.timelineItems.remove(item);
            publishDeleted(tenant, item);
            return new MockResponse();
        }
        if (method.equals("GET") && segments.size() == 4 && segments.get(2).equals("attachments")) {
            for (Seed.ChatAttachment file : item.attachments) {
                if (file.id.equals(segments.get(3))) {
                    return ChatRoutes.content(file);
                }
            }
            return error(404, "No such file");
        }
        if (segments.size() == 3 && segments.get(2).equals("hide") && method.equals("POST")) {
            item.hiddenBy.add(user.username);
            return new MockResponse();
        }
        if (segments.size() == 3 && segments.get(2).equals("subscription")) {
            if (method.equals("POST")) {
                item.subscribers.add(user.username);
            } else {
                item.subscribers.remove(user.username);
            }
            return new MockResponse();
        }
        return null;
    }

    /**
     * One page of a timeline, newest first unless newestFirst is false: the personal timeline shows every item
     * posted to no one in particular or to the user, a sender's timeline (a user's, a community's or a page's) those
     * the sender wrote or got. Only items created up to until and, given before, before that count.
     */
    private static MockResponse page(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        String type = request.getRequestUrl().queryParameter("type");
        String senderId = request.getRequestUrl().queryParameter("senderId");
        Long until = instant(request.getRequestUrl().queryParameter("until"));
        Long before = instant(request.getRequestUrl().queryParameter("before"));
        if (until == null || (request.getRequestUrl().queryParameter("before") != null && before == null)) {
            return error(400, "until and before are ISO timestamps");
        }
        List<Seed.TimelineItem> items = new ArrayList<>();
        for (Seed.TimelineItem item : tenant.timelineItems) {
            boolean inTimeline = "sender".equals(type)
                    ? sender(tenant, item.author).get("id").equals(senderId)
                            || (item.recipient != null && sender(tenant, item.recipient).get("id").equals(senderId))
                    : item.recipient == null || item.recipient.equals(user.username);
            if (inTimeline && !item.hiddenBy.contains(user.username) && item.created <= until
                    && (before == null || item.created < before)) {
                items.add(item);
            }
        }
        Comparator<Seed.TimelineItem> byCreated = Comparator.comparingLong(item -> item.created);
        items.sort("false".equals(request.getRequestUrl().queryParameter("newestFirst")) ? byCreated : byCreated.reversed());
        List<Map<String, Object>> page = new ArrayList<>();
        for (Seed.TimelineItem item : items.subList(0, Math.min(PAGE_SIZE, items.size()))) {
            page.add(response(tenant, item, user));
        }
        return json(200, page);
    }

    /**
     * Who reacted to the item and how, in the order they reacted, from offset on at most limit of them.
     */
    private static MockResponse reactions(RecordedRequest request, Seed.Tenant tenant, Seed.TimelineItem item) {
        int offset;
        int limit;
        try {
            offset = Integer.parseInt(request.getRequestUrl().queryParameter("offset"));
            limit = Integer.parseInt(request.getRequestUrl().queryParameter("limit"));
        } catch (NumberFormatException e) {
            return error(400, "offset and limit are numbers");
        }
        List<Map<String, Object>> reactions = new ArrayList<>();
        item.reactions.entrySet().stream().skip(offset).limit(limit).forEach(reaction -> {
            Map<String, Object> sender = sender(tenant, reaction.getKey());
            reactions.add(Map.of("senderId", sender.get("id"), "name", sender.get("displayName"), "type", "user",
                    "reactionType", reaction.getValue()));
        });
        return json(200, reactions);
    }

    /**
     * Files a report with a reason about a timeline item; 201 Created when it was filed.
     */
    private static MockResponse report(RecordedRequest request, Seed.Tenant tenant) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !"timeline-item".equals(body.get("targetType"))) {
            return null;
        }
        if (!(body.get("message") instanceof String message) || message.isBlank()) {
            return error(400, "A report needs a reason");
        }
        Seed.TimelineItem item = item(tenant, String.valueOf(body.get("targetId")));
        if (item == null) {
            return error(404, "No such timeline item");
        }
        item.reports.add(message);
        return new MockResponse().setResponseCode(201);
    }

    /**
     * The item as the app reads it, seen by user.
     */
    static Map<String, Object> response(Seed.Tenant tenant, Seed.TimelineItem item, Seed.User user) {
        boolean own = item.author.equals(user.username);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", item.id);
        response.put("itemType", item.itemType);
        response.put("author", sender(tenant, item.author));
        if (item.recipient != null) {
            response.put("recipient", sender(tenant, item.recipient));
        }
        response.put("created", item.created);
        Map<String, Object> data = new LinkedHashMap<>(item.data);
        data.put("text", item.text);
        response.put("data", data);
        response.put("unread", item.unreadBy.contains(user.username));
        if (item.share != null) {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("id", item.share.id);
            share.put("author", sender(tenant, item.share.author));
            share.put("data", Map.of("text", item.share.text));
            share.put("unread", item.unreadBy.contains(user.username));
            share.put("stickyExpiry", item.share.stickyExpiry);
            response.put("relevantShare", share);
        }
        response.put("likes", likes(item, user));
        response.put("commentCount", 0);
        response.put("attachments", item.attachments.stream()
                .map(file -> ChatRoutes.attachment(file, "timeline-items/" + item.id + "/attachments/" + file.id))
                .toList());
        response.put("permissions", Map.of("edit", own, "like", true, "share", true, "comment", true, "delete", own));
        response.put("subscribedForNotifications", item.subscribers.contains(user.username));
        // The token that following the item's changes names; the item's own, the same for every user
        response.put("subscriptionToken", UUID.nameUUIDFromBytes(item.id.getBytes()).toString());
        return response;
    }

    /**
     * Tells the open websockets of the tenant's users that the item was deleted.
     */
    private static void publishDeleted(Seed.Tenant tenant, Seed.TimelineItem item) {
        String frame = JSON_OBJECT.toJson(Map.of("uid", UUID.randomUUID().toString(), "route", "timeline.item",
                "event", "deleted", "content", item.id));
        ChatRoutes.publish(ITEM_TOPIC, username -> tenant.users.stream()
                .anyMatch(candidate -> candidate.username.equals(username)) ? frame : null);
    }

    /**
     * Tells the open websockets of the tenant's users that the item's reactions changed by sender: created is true
     * when one was given, false when one was taken back.
     */
    private static void publishLikes(Seed.Tenant tenant, Seed.TimelineItem item, Seed.User sender, boolean created) {
        Map<String, Object> content = new LinkedHashMap<>(likes(item, sender));
        content.remove("likedBySender");
        content.put("target", Map.of("id", item.id, "typeName", "timeline-item"));
        content.put("sender", sender(tenant, sender.username));
        content.put("created", created);
        String frame = JSON_OBJECT.toJson(Map.of("uid", UUID.randomUUID().toString(), "route", "like.timeline-item",
                "content", content));
        ChatRoutes.publish(ITEM_TOPIC, username -> tenant.users.stream()
                .anyMatch(candidate -> candidate.username.equals(username)) ? frame : null);
    }

    /**
     * The user with this username, or else the community or page with this name, as the app reads a sender.
     */
    private static Map<String, Object> sender(Seed.Tenant tenant, String name) {
        for (Seed.User sender : tenant.users) {
            if (sender.username.equals(name)) {
                return Map.of("id", sender.id, "displayName", sender.displayName, "typeName", "user", "slug", name);
            }
        }
        Map<String, Object> sender = Stream.concat(tenant.communities.stream(), tenant.pages.stream())
                .filter(candidate -> candidate.get("name").equals(name)).findFirst().orElseThrow();
        return Map.of("id", sender.get("id"), "displayName", sender.get("displayName"),
                "typeName", tenant.communities.contains(sender) ? "community" : "page", "slug", name);
    }

    /**
     * How many reacted to the item, how, and whether user did.
     */
    private static Map<String, Object> likes(Seed.TimelineItem item, Seed.User user) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        item.reactions.values().forEach(reaction -> counts.merge(reaction, 1, Integer::sum));
        List<Map<String, Object>> byCount = new ArrayList<>();
        counts.forEach((reaction, count) -> byCount.add(Map.of("reaction", reaction, "count", count)));
        byCount.sort(Comparator.comparing((Map<String, Object> reaction) -> (Integer) reaction.get("count")).reversed());
        Map<String, Object> likes = new LinkedHashMap<>();
        likes.put("count", item.reactions.size());
        likes.put("likedBySender", item.reactions.containsKey(user.username));
        if (item.reactions.containsKey(user.username)) {
            likes.put("senderReaction", item.reactions.get(user.username));
        }
        likes.put("allReactionsByCount", byCount);
        return likes;
    }

    static Seed.TimelineItem item(Seed.Tenant tenant, String id) {
        return tenant.timelineItems.stream().filter(item -> item.id.equals(id)).findFirst().orElse(null);
    }

    /**
     * The time of an ISO timestamp in milliseconds since 1970, or null when there is none or it is no timestamp.
     */
    private static Long instant(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        try {
            return Instant.parse(timestamp).toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The language of each named item's text, for the items written in another language than the tenant's first.
     */
    private static MockResponse languages(RecordedRequest request, Seed.Tenant tenant) {
        Map<String, Object> languages = new LinkedHashMap<>();
        try {
            for (Object id : JSON_LIST.fromJson(request.getBody().readUtf8())) {
                Seed.TimelineItem item = item(tenant, String.valueOf(id));
                if (item != null && item.language != null) {
                    languages.put(item.id, Map.of("languageMappings", Map.of("message", Map.of("language", item.language))));
                }
            }
        } catch (IOException | RuntimeException e) {
            return error(400, "A list of timeline item ids is required");
        }
        return json(200, languages);
    }

    /**
     * Translating is an outside service: the content comes back marked with the language asked for, "[en] Text".
     */
    private static MockResponse translation(RecordedRequest request) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !(body.get("content") instanceof String content) || !(body.get("language") instanceof String language)) {
            return error(400, "Content and language are required");
        }
        return json(200, Map.of("title", "", "content", "[" + language + "] " + content, "language", language));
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
