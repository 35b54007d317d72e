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
 * What the home tab and the homepages show of a tenant's seed: the homepages with their widgets, the senders they
 * are, and the communities and pages of the signed-in user.
 */
final class HomeContentRoutes {

    private HomeContentRoutes() {
    }

    /**
     * The answer to a signed-in GET of these paths; null when the request is not one of them.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        if (!request.getMethod().equals("GET")) {
            return null;
        }
        String[] segments = path.split("/");
        HttpUrl url = request.getRequestUrl();
        return switch (segments[0]) {
            case "homepages" -> homepages(tenant, segments);
            case "widgets" -> segments.length == 2 ? widget(tenant, segments[1]) : null;
            case "senders" -> segments.length == 2 ? sender(tenant, segments[1]) : null;
            case "communities" -> segments.length == 1
                    ? json(200, listed(tenant.communities, url, "members", "MY_COMMUNITIES", user)) : null;
            case "pages" -> segments.length == 1
                    ? json(200, listed(tenant.pages, url, "subscribers", "SUBSCRIBED", user)) : null;
            default -> null;
        };
    }

    /**
     * homepages lists them without their widgets; homepages/{slug} is one of them; homepages/{id}/widgets and
     * homepages/{id}/hero-teasers what it shows.
     */
    private static MockResponse homepages(Seed.Tenant tenant, String[] segments) {
        if (segments.length == 1) {
            List<Map<String, Object>> homepages = new ArrayList<>();
            for (Map<String, Object> homepage : tenant.homepages) {
                homepages.add(homepage(homepage));
            }
            return json(200, homepages);
        }
        if (segments.length == 2) {
            Map<String, Object> homepage = find(tenant.homepages, "slug", segments[1]);
            return homepage == null ? notFound() : json(200, homepage(homepage));
        }
        Map<String, Object> homepage = find(tenant.homepages, "id", segments[1]);
        if (homepage == null || segments.length > 3) {
            return notFound();
        }
        return switch (segments[2]) {
            case "widgets" -> json(200, homepage.get("widgets"));
            // A homepage without hero teasers answers no content
            case "hero-teasers" -> homepage.get("heroTeasers") == null
                    ? new MockResponse().setResponseCode(204) : json(200, homepage.get("heroTeasers"));
            default -> notFound();
        };
    }

    /**
     * A homepage as the app's HomepageResponse reads it.
     */
    private static Map<String, Object> homepage(Map<String, Object> seeded) {
        Map<String, Object> homepage = new LinkedHashMap<>();
        homepage.put("id", seeded.get("id"));
        homepage.put("slug", seeded.get("slug"));
        homepage.put("name", seeded.get("name"));
        homepage.put("config", Map.of("settings", Map.of("autoRefresh", Boolean.TRUE.equals(seeded.get("autoRefresh")))));
        return homepage;
    }

    private static MockResponse widget(Seed.Tenant tenant, String widgetId) {
        for (Map<String, Object> homepage : tenant.homepages) {
            @SuppressWarnings("unchecked")
            Map<String, Object> widget = find((List<Map<String, Object>>) homepage.get("widgets"), "id", widgetId);
            if (widget != null) {
                return json(200, widget);
            }
        }
        return notFound();
    }

    /**
     * A homepage or user by id, in the shape of the app's SenderItemResponse.
     */
    private static MockResponse sender(Seed.Tenant tenant, String senderId) {
        Map<String, Object> homepage = find(tenant.homepages, "id", senderId);
        if (homepage != null) {
            return json(200, Map.of("id", senderId, "displayName", homepage.get("name"), "typeName", "homepage",
                    "slug", homepage.get("slug")));
        }
        for (Seed.User user : tenant.users) {
            if (user.id.equals(senderId)) {
                return json(200, Map.of("id", senderId, "displayName", user.displayName, "typeName", "user",
                        "slug", user.username));
            }
        }
        return notFound();
    }

    /**
     * One page (offset, limit) of the list the type query names: all entries, or those whose usernames under
     * relation hold the user (the type named own); any other type lists none.
     */
    private static List<Map<String, Object>> listed(List<Map<String, Object>> entries, HttpUrl url, String relation,
            String own, Seed.User user) {
        String type = url.queryParameter("type");
        List<Map<String, Object>> listed = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            boolean related = entry.get(relation) instanceof List<?> usernames && usernames.contains(user.username);
            if ("ALL".equals(type) || own.equals(type) && related) {
                Map<String, Object> shown = new LinkedHashMap<>(entry);
                shown.remove(relation);
                listed.add(shown);
            }
        }
        int offset = intQuery(url, "offset", 0);
        int limit = intQuery(url, "limit", listed.size());
        return listed.subList(Math.min(offset, listed.size()), Math.min(offset + limit, listed.size()));
    }

    private static int intQuery(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, Object> find(List<Map<String, Object>> entries, String key, String value) {
        for (Map<String, Object> entry : entries) {
            if (value.equals(entry.get(key))) {
                return entry;
            }
        }
        return null;
    }

    private static MockResponse notFound() {
        return json(404, Map.of("message", "No such path"));
    }
}
