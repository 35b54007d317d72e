package backend;

import static backend.BackendReplacement.json;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in user's bookmarks: listing them and removing one.
 */
final class BookmarkRoutes {

    private BookmarkRoutes() {
    }

    /**
     * The answer to GET bookmarks or DELETE bookmarks/{id}; null when the request is not one of these.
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
        if (segments.length == 2 && request.getMethod().equals("DELETE")) {
            boolean removed = tenant.bookmarks.removeIf(bookmark ->
                    segments[1].equals(bookmark.get("id")) && user.username.equals(bookmark.get("owner")));
            return removed ? new MockResponse().setResponseCode(204) : json(404, Map.of("message", "No such bookmark"));
        }
        return null;
    }
}
