package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The comments on timeline items and blog articles: a page of them newest first, writing one with the files uploaded for it, deleting one's own,
 * reporting one and reacting to one. What changes is published on the websocket's comment topics, to every client of the tenant.
 */
final class CommentRoutes {

    private static final String COMMENT_TOPIC = "/topic/comment";
    private static final String LIKE_TOPIC = "/topic/like.comment";
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final JsonAdapter<Map<String, Object>> JSON_OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private CommentRoutes() {
    }

    /**
     * The answer to a comment request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String method = request.getMethod();
        if (path.equals("comments") && method.equals("GET")) {
            return json(200, page(request, tenant, user));
        }
        if (path.equals("comments") && method.equals("POST")) {
            return create(request, tenant, user);
        }
        if (path.startsWith("comments/") && method.equals("DELETE")) {
            return delete(path.substring("comments/".length()), tenant, user);
        }
        if (path.equals("reports") && method.equals("POST")) {
            return report(request, tenant);
        }
        List<String> segments = List.of(path.split("/"));
        if (segments.size() >= 3 && segments.get(0).equals("likes") && segments.get(1).equals("comment")) {
            Seed.Comment comment = tenant.comments.stream().filter(candidate -> candidate.id.equals(segments.get(2)))
                    .findFirst().orElse(null);
            if (comment == null) {
                return error(404, "No such comment");
            }
            if (method.equals("POST") && segments.size() == 3) {
                Map<String, Object> body = jsonObject(request);
                comment.reactions.put(user.username,
                        body != null && body.get("reactionType") instanceof String type ? type : "LIKE");
            } else if (method.equals("DELETE") && segments.size() == 4) {
                comment.reactions.remove(user.username);
            } else {
                return null;
            }
            publishLikes(comment, user, method.equals("POST"));
            return json(200, likes(comment, user));
        }
        return null;
    }

    /**
     * The comments on the query's targetIds, newest first, pageSize of them from offset on.
     */
    private static List<Map<String, Object>> page(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        List<String> targetIds = request.getRequestUrl().queryParameterValues("targetIds");
        int offset = Integer.parseInt(request.getRequestUrl().queryParameter("offset"));
        int pageSize = Integer.parseInt(request.getRequestUrl().queryParameter("pageSize"));
        return tenant.comments.stream()
                .filter(comment -> targetIds.contains(comment.targetId))
                .sorted(Comparator.comparingLong((Seed.Comment comment) -> comment.created).reversed())
                .skip(offset)
                .limit(pageSize)
                .map(comment -> response(tenant, comment, user))
                .toList();
    }

    /**
     * Stores the comment of the body on its target; a blank message is refused, as is a target that does not exist.
     */
    private static MockResponse create(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !(body.get("targetId") instanceof String targetId)) {
            return error(400, "A comment needs a target");
        }
        if (!(body.get("message") instanceof String message) || message.isBlank()) {
            return error(400, "A comment needs a message");
        }
        String targetType = targetType(tenant, targetId);
        if (targetType == null) {
            return error(404, "Nothing to comment on under this id");
        }
        Seed.Comment comment = new Seed.Comment();
        comment.id = UUID.randomUUID().toString();
        comment.targetId = targetId;
        comment.targetType = targetType;
        comment.author = user.username;
        comment.message = message;
        comment.created = System.currentTimeMillis();
        if (body.get("fileIds") instanceof List<?> fileIds) {
            fileIds.stream().map(fileId -> ChatRoutes.file(String.valueOf(fileId))).filter(Objects::nonNull)
                    .forEach(comment.attachments::add);
        }
        tenant.comments.add(comment);
        publish(tenant, "created", recipient -> response(tenant, comment, recipient));
        return json(201, response(tenant, comment, user));
    }

    /**
     * Deletes the comment when user wrote it.
     */
    private static MockResponse delete(String id, Seed.Tenant tenant, Seed.User user) {
        Seed.Comment comment = tenant.comments.stream().filter(candidate -> candidate.id.equals(id)).findFirst().orElse(null);
        if (comment == null) {
            return error(404, "No such comment");
        }
        if (!comment.author.equals(user.username)) {
            return error(403, "Only its author deletes a comment");
        }
        tenant.comments.remove(comment);
        publish(tenant, "deleted", recipient -> comment.id);
        return new MockResponse().setResponseCode(204);
    }

    /**
     * Files a report with a reason about a comment; 201 Created when it was filed, null when the report is about
     * something else.
     */
    private static MockResponse report(RecordedRequest request, Seed.Tenant tenant) {
        Map<String, Object> body = jsonObject(request);
        if (body == null || !"comment".equals(body.get("targetType"))) {
            return null;
        }
        if (!(body.get("message") instanceof String message) || message.isBlank()) {
            return error(400, "A report needs a reason");
        }
        Seed.Comment comment = tenant.comments.stream().filter(candidate -> candidate.id.equals(body.get("targetId")))
                .findFirst().orElse(null);
        if (comment == null) {
            return error(404, "No such comment");
        }
        comment.reports.add(message);
        return new MockResponse().setResponseCode(201);
    }

    /**
     * timeline-item, blog-article or comment for the id of one, null when there is nothing under it.
     */
    private static String targetType(Seed.Tenant tenant, String id) {
        if (tenant.timelineItems.stream().anyMatch(item -> item.id.equals(id))) {
            return "timeline-item";
        }
        if (tenant.blogArticles.stream().anyMatch(article -> article.id.equals(id))) {
            return "blog-article";
        }
        if (tenant.comments.stream().anyMatch(comment -> comment.id.equals(id))) {
            return "comment";
        }
        return null;
    }

    /**
     * The comment as the app reads it, seen by user.
     */
    private static Map<String, Object> response(Seed.Tenant tenant, Seed.Comment comment, Seed.User user) {
        boolean own = comment.author.equals(user.username);
        Seed.User author = tenant.users.stream().filter(candidate -> candidate.username.equals(comment.author))
                .findFirst().orElseThrow();
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("id", comment.id);
        response.put("targetId", comment.targetId);
        response.put("targetType", comment.targetType);
        response.put("author", Map.of("id", author.id, "displayName", author.displayName, "typeName", "user",
                "slug", author.username));
        response.put("created", comment.created);
        response.put("modified", comment.created);
        response.put("message", comment.message);
        response.put("edited", false);
        response.put("permissions", Map.of("edit", own, "like", true, "comment", true, "delete", own));
        response.put("subCommentCount", tenant.comments.stream().filter(reply -> reply.targetId.equals(comment.id)).count());
        response.put("likes", likes(comment, user));
        response.put("attachments", comment.attachments.stream()
                .map(file -> Map.of("id", file.id, "name", file.name, "contentType", file.contentType, "length", file.length))
                .toList());
        return response;
    }

    /**
     * The comment's reactions as user sees them: how many, whether user reacted and with what, and the count per type.
     */
    private static Map<String, Object> likes(Seed.Comment comment, Seed.User user) {
        Map<String, Object> likes = new LinkedHashMap<>();
        likes.put("count", comment.reactions.size());
        likes.put("likedBySender", comment.reactions.containsKey(user.username));
        if (comment.reactions.containsKey(user.username)) {
            likes.put("senderReaction", comment.reactions.get(user.username));
        }
        likes.put("allReactionsByCount", reactionsByCount(comment));
        return likes;
    }

    /**
     * Each reaction type given to the comment with how many gave it.
     */
    private static List<Map<String, Object>> reactionsByCount(Seed.Comment comment) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        comment.reactions.values().forEach(reaction -> counts.merge(reaction, 1, Integer::sum));
        List<Map<String, Object>> byCount = new ArrayList<>();
        counts.forEach((type, count) -> byCount.add(Map.of("reaction", type, "count", count)));
        return byCount;
    }

    /**
     * Tells every client of the tenant that a comment was created or deleted, with the content made for its user.
     */
    private static void publish(Seed.Tenant tenant, String event, Function<Seed.User, Object> contentFor) {
        ChatRoutes.publish(COMMENT_TOPIC, username -> tenant.users.stream()
                .filter(candidate -> candidate.username.equals(username)).findFirst()
                .map(recipient -> {
                    Map<String, Object> frame = new LinkedHashMap<>();
                    frame.put("uid", UUID.randomUUID().toString());
                    frame.put("route", "comment");
                    frame.put("event", event);
                    frame.put("content", contentFor.apply(recipient));
                    return JSON.toJson(frame);
                }).orElse(null));
    }

    /**
     * Tells every client that the comment's reactions changed by sender: created is true when one was given, false when
     * one was taken back.
     */
    private static void publishLikes(Seed.Comment comment, Seed.User sender, boolean created) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("target", Map.of("id", comment.id, "typeName", "comment"));
        content.put("sender", Map.of("id", sender.id, "displayName", sender.displayName, "typeName", "user",
                "slug", sender.username));
        content.put("count", comment.reactions.size());
        content.put("created", created);
        if (created) {
            content.put("senderReaction", comment.reactions.get(sender.username));
        }
        content.put("allReactionsByCount", reactionsByCount(comment));
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("uid", UUID.randomUUID().toString());
        frame.put("route", "like.comment");
        frame.put("content", content);
        String body = JSON.toJson(frame);
        ChatRoutes.publish(LIKE_TOPIC, username -> body);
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
