package backend;

import static backend.BackendReplacement.json;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in user's bookmarks: listing them, bookmarking a timeline item and removing one.
 */
final class BookmarkRoutes {

    private BookmarkRoutes() {
    }

    /**
     * The answer to GET bookmarks, POST bookmarks/timeline-item/{id} or DELETE bookmarks/{id}; null when the request
     * is not one of these.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String[] segments = path.split("/");
        if (!segments[0].equals("bookmarks")) {
            return null;
        }
        if (segments.length == 1 && request.getMethod().equals("GET")) {
            List<Map<String, Object>> bookmarks = new ArrayList<>();
            for (Map<String, Object> bookmark : tenant.bookmarks) {
                if (user.username.equals(bookmark.get("owner"))) {
                    Map<String, Object> shown = new LinkedHashMap<>(bookmark);
                    shown.remove("owner");
                    bookmarks.add(shown);
                }
            }
            return json(200, bookmarks);
        }
        if (segments.length == 3 && segments[1].equals("timeline-item") && request.getMethod().equals("POST")) {
            Seed.TimelineItem item = tenant.timelineItems.stream().filter(candidate -> candidate.id.equals(segments[2]))
                    .findFirst().orElse(null);
            if (item == null) {
                return json(404, Map.of("message", "No such timeline item"));
            }
            Map<String, Object> bookmark = new LinkedHashMap<>();
            bookmark.put("id", UUID.randomUUID().toString());
            bookmark.put("owner", user.username);
            bookmark.put("title", item.text);
            bookmark.put("url", "/timeline/item/" + item.id);
            bookmark.put("targetType", segments[1]);
            bookmark.put("targetId", item.id);
            tenant.bookmarks.add(bookmark);
            Map<String, Object> shown = new LinkedHashMap<>(bookmark);
            shown.remove("owner");
            return json(201, shown);
        }
        if (segments.length == 2 && request.getMethod().equals("DELETE")) {
            boolean removed = tenant.bookmarks.removeIf(bookmark ->
                    segments[1].equals(bookmark.get("id")) && user.username.equals(bookmark.get("owner")));
            return removed ? new MockResponse().setResponseCode(204) : json(404, Map.of("message", "No such bookmark"));
        }
        return null;
    }
}
