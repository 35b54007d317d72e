package backend;

import static backend.BackendReplacement.json;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The content of a page's or community's content app: its name as the title and the HTML it holds.
 */
final class ContentAppRoutes {

    private ContentAppRoutes() {
    }

    /**
     * The answer to a GET of senders/{senderId}/apps/{appId}/content; null when the request is not one.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        String[] segments = path.split("/");
        if (segments.length != 5 || !segments[0].equals("senders") || !segments[2].equals("apps")
                || !segments[4].equals("content") || !request.getMethod().equals("GET")) {
            return null;
        }
        for (Map<String, Object> app : tenant.apps) {
            if (segments[3].equals(app.get("id")) && segments[1].equals(app.get("senderId"))
                    && "content".equals(app.get("key"))) {
                return json(200, Map.of("title", app.get("name"), "html", app.getOrDefault("html", "")));
            }
        }
        return json(404, Map.of("message", "No such content app"));
    }
}
