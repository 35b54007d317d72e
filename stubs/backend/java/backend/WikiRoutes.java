package backend;

import static backend.BackendReplacement.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A sender's app and the articles of its wiki apps: the list, one article and the article's revisions.
 */
final class WikiRoutes {

    private WikiRoutes() {
    }

    /**
     * The answer to a GET of senders/{senderId}/apps/{appId}, .../wiki-articles, .../wiki-articles/{id} or
     * .../wiki-articles/{id}/revisions; null when the request is not one of these.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        String[] segments = path.split("/");
        if (segments.length < 4 || !segments[0].equals("senders") || !segments[2].equals("apps")
                || !request.getMethod().equals("GET")) {
            return null;
        }
        String senderId = segments[1];
        String appId = segments[3];
        if (segments.length == 4) {
            for (Map<String, Object> app : tenant.apps) {
                if (appId.equals(app.get("id")) && senderId.equals(app.get("senderId"))) {
                    return json(200, app);
                }
            }
            return json(404, Map.of("message", "No such app"));
        }
        if (!segments[4].equals("wiki-articles") || segments.length > 7) {
            return null;
        }
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> article : tenant.wikiArticles) {
            if (appId.equals(article.get("appId")) && senderId.equals(article.get("senderId"))) {
                articles.add(article);
            }
        }
        if (segments.length == 5) {
            return json(200, articles.stream().map(WikiRoutes::current).toList());
        }
        Map<String, Object> article = articles.stream()
                .filter(candidate -> segments[5].equals(candidate.get("id"))).findFirst().orElse(null);
        if (article == null) {
            return json(404, Map.of("message", "No such article"));
        }
        if (segments.length == 6) {
            return json(200, current(article));
        }
        if (!segments[6].equals("revisions")) {
            return null;
        }
        List<Map<String, Object>> revisions = new ArrayList<>();
        List<Map<String, Object>> earlier = earlier(article);
        for (int i = 0; i < earlier.size(); i++) {
            Map<String, Object> revision = current(article);
            revision.putAll(earlier.get(i));
            revision.put("modified", ((Number) earlier.get(i).get("modified")).longValue());
            revision.put("revisionNumber", i + 1);
            revisions.add(revision);
        }
        revisions.add(current(article));
        return json(200, revisions);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> earlier(Map<String, Object> article) {
        return (List<Map<String, Object>>) article.getOrDefault("revisions", List.of());
    }

    /**
     * The article as it reads now: its revision number counts the earlier revisions and this one.
     */
    private static Map<String, Object> current(Map<String, Object> article) {
        Map<String, Object> shown = new LinkedHashMap<>(article);
        shown.remove("revisions");
        shown.put("modified", ((Number) article.get("modified")).longValue());
        shown.put("revisionNumber", earlier(article).size() + 1);
        return shown;
    }
}
