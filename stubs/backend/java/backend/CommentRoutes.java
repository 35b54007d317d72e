package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The comments on timeline items and blog articles: a page of them newest first, writing one and deleting one's own.
 */
final class CommentRoutes {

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
        tenant.comments.add(comment);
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
        return new MockResponse().setResponseCode(204);
    }

    /**
     * timeline-item or blog-article for the id of one, null when there is nothing under it.
     */
    private static String targetType(Seed.Tenant tenant, String id) {
        if (tenant.timelineItems.stream().anyMatch(item -> item.id.equals(id))) {
            return "timeline-item";
        }
        if (tenant.blogArticles.stream().anyMatch(article -> article.id.equals(id))) {
            return "blog-article";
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
        response.put("subCommentCount", 0);
        response.put("likes", Map.of("count", 0, "likedBySender", false, "allReactionsByCount", List.of()));
        response.put("attachments", List.of());
        return response;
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
