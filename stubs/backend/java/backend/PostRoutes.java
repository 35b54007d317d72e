package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Writing a post: publishing it to a timeline with the files uploaded for it (it joins the items TimelineRoutes
 * serves) and the previews of the links typed into it.
 */
final class PostRoutes {
    private static final String ITEM_CREATED_TOPIC = "/user/topic/timeline.item.created";
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Map<String, Object>> JSON_OBJECT = MOSHI
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private static final JsonAdapter<List<String>> JSON_STRINGS = MOSHI
            .adapter(Types.newParameterizedType(List.class, String.class));

    private PostRoutes() {
    }

    /**
     * The answer to a post request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        if (!request.getMethod().equals("POST")) {
            return null;
        }
        return switch (path) {
            case "timeline-items" -> create(request, tenant, user);
            case "link-previews" -> linkPreviews(request);
            default -> null;
        };
    }

    /**
     * Publishes the post of the signed-in user: on the timeline of its first recipient, or on the author's own when
     * it names none or the author. A post needs a text or a file; 201 with the new item as the timelines show it.
     */
    private static MockResponse create(RecordedRequest request, Seed.Tenant tenant, Seed.User user) {
        Map<String, Object> body;
        try {
            body = JSON_OBJECT.fromJson(request.getBody().readUtf8());
        } catch (IOException | RuntimeException e) {
            return error(400, "The post is no JSON object");
        }
        if (body == null || !user.id.equals(body.get("authorId"))) {
            return error(403, "Posts are written as the signed-in user");
        }
        String text = body.get("text") instanceof String value ? value : "";
        List<?> attachments = body.get("attachments") instanceof List<?> list ? list : List.of();
        if (text.isBlank() && attachments.isEmpty()) {
            return error(400, "A post needs a text or a file");
        }
        String recipient = null;
        if (body.get("recipientIds") instanceof List<?> recipientIds && !recipientIds.isEmpty()
                && !user.id.equals(recipientIds.getFirst())) {
            Seed.User timelineOwner = tenant.users.stream().filter(candidate -> candidate.id.equals(recipientIds.getFirst()))
                    .findFirst().orElse(null);
            if (timelineOwner == null) {
                return error(404, "No such timeline");
            }
            recipient = timelineOwner.username;
        }
        Seed.TimelineItem item = new Seed.TimelineItem();
        item.id = UUID.randomUUID().toString();
        item.author = user.username;
        item.recipient = recipient;
        item.text = text;
        item.created = System.currentTimeMillis();
        attachments.stream()
                .map(attachment -> attachment instanceof Map<?, ?> file ? ChatRoutes.file(String.valueOf(file.get("fileId"))) : null)
                .filter(Objects::nonNull).forEach(item.attachments::add);
        tenant.timelineItems.add(item);
        publishCreated(tenant, item);
        return json(201, TimelineRoutes.response(tenant, item, user));
    }

    /**
     * Tells the open websockets of the users whose personal timeline shows the new item, other than its author,
     * that it was created.
     */
    private static void publishCreated(Seed.Tenant tenant, Seed.TimelineItem item) {
        String frame = MOSHI.adapter(Object.class).toJson(Map.of("uid", UUID.randomUUID().toString(),
                "route", "timeline.item.created", "content", Map.of("id", item.id)));
        ChatRoutes.publish(ITEM_CREATED_TOPIC, username -> !username.equals(item.author)
                && (item.recipient == null || item.recipient.equals(username)) ? frame : null);
    }

    /**
     * A preview per address of the list, in its order: the address made absolute and its position in the list.
     * Addresses that are none are left out.
     */
    private static MockResponse linkPreviews(RecordedRequest request) {
        List<String> urls;
        try {
            urls = JSON_STRINGS.fromJson(request.getBody().readUtf8());
        } catch (IOException | RuntimeException e) {
            return error(400, "The body lists the links");
        }
        List<Map<String, Object>> previews = new ArrayList<>();
        for (int position = 0; urls != null && position < urls.size(); position++) {
            try {
                URI url = new URI(urls.get(position));
                if (url.getHost() != null) {
                    previews.add(Map.of("url", url.toString(), "position", position));
                }
            } catch (URISyntaxException e) {
                // not an address: no preview
            }
        }
        return json(200, previews);
    }

    private static MockResponse error(int code, String message) {
        return json(code, Map.of("message", message));
    }
}
