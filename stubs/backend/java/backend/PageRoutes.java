package backend;

import static backend.BackendReplacement.json;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The pages of a tenant's seed as the signed-in user sees them, and the user subscribing to one and unsubscribing.
 * A mandatory page keeps every user subscribed.
 */
final class PageRoutes {

    private PageRoutes() {
    }

    /**
     * The answer to a request for pages, pages/{id}, its subscription or the analytics of its views; null when the
     * path is not one of these.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String[] segments = path.split("/");
        if (segments.length == 3 && path.startsWith("analytics/page-views/")) {
            return request.getMethod().equals("POST") && find(tenant, segments[2]) != null
                    ? new MockResponse().setResponseCode(204) : notFound();
        }
        if (!segments[0].equals("pages")) {
            return null;
        }
        if (segments.length == 1) {
            return request.getMethod().equals("GET") ? json(200, listed(tenant, request.getRequestUrl(), user)) : null;
        }
        Map<String, Object> page = find(tenant, segments[1]);
        if (page == null) {
            return notFound();
        }
        String call = request.getMethod() + " " + path.substring(segments[0].length() + segments[1].length() + 1);
        return switch (call) {
            case "GET " -> json(200, shown(tenant, page, user));
            case "POST /subscription" -> {
                List<String> subscribers = list(page, "subscribers");
                if (!subscribers.contains(user.username)) {
                    subscribers.add(user.username);
                }
                yield new MockResponse().setResponseCode(204);
            }
            case "DELETE /subscription" -> {
                if (Boolean.TRUE.equals(page.get("mandatory"))) {
                    yield json(409, Map.of("message", "Everyone is subscribed to this page"));
                }
                list(page, "subscribers").remove(user.username);
                yield new MockResponse().setResponseCode(204);
            }
            default -> null;
        };
    }

    /**
     * One page (offset, limit) of the list the type query names: every page (ALL) or those the user is subscribed
     * to (SUBSCRIBED).
     */
    private static List<Map<String, Object>> listed(Seed.Tenant tenant, HttpUrl url, Seed.User user) {
        String type = url.queryParameter("type");
        List<Map<String, Object>> listed = new ArrayList<>();
        for (Map<String, Object> page : tenant.pages) {
            Map<String, Object> shown = shown(tenant, page, user);
            if ("ALL".equals(type) || "SUBSCRIBED".equals(type) && Boolean.TRUE.equals(shown.get("isSubscribed"))) {
                listed.add(shown);
            }
        }
        int offset = intQuery(url, "offset", 0);
        int limit = intQuery(url, "limit", listed.size());
        return listed.subList(Math.min(offset, listed.size()), Math.min(offset + limit, listed.size()));
    }

    /**
     * The page in the shape of the app's Page: its categories by name, its subscriber count, whether the user is
     * subscribed and whether the user may manage it (is one of its managers).
     */
    private static Map<String, Object> shown(Seed.Tenant tenant, Map<String, Object> page, Seed.User user) {
        Map<String, Object> shown = new LinkedHashMap<>(page);
        shown.remove("subscribers");
        shown.remove("mandatory");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : tenant.searchCategories) {
            if (list(page, "categories").contains(category.get("id"))) {
                categories.add(Map.of("id", category.get("id"), "name", category.get("name")));
            }
        }
        shown.put("categories", categories);
        boolean mandatory = Boolean.TRUE.equals(page.get("mandatory"));
        shown.put("isMandatory", mandatory);
        shown.put("isSubscribed", mandatory || list(page, "subscribers").contains(user.username));
        shown.put("memberCount", list(page, "subscribers").size());
        shown.remove("managers");
        shown.put("permissions", Map.of("manage", list(page, "managers").contains(user.username)));
        shown.putIfAbsent("public", true);
        return shown;
    }

    /**
     * The usernames or ids under key, as a list the backend may change.
     */
    @SuppressWarnings("unchecked")
    private static List<String> list(Map<String, Object> page, String key) {
        Object listed = page.get(key);
        if (!(listed instanceof ArrayList<?>)) {
            listed = listed instanceof List<?> given ? new ArrayList<>(given) : new ArrayList<>();
            page.put(key, listed);
        }
        return (List<String>) listed;
    }

    private static int intQuery(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, Object> find(Seed.Tenant tenant, String idOrName) {
        for (Map<String, Object> page : tenant.pages) {
            if (idOrName.equals(page.get("id")) || idOrName.equals(page.get("name"))) {
                return page;
            }
        }
        return null;
    }

    private static MockResponse notFound() {
        return json(404, Map.of("message", "No such page"));
    }
}
