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
 * The communities of a tenant's seed as the signed-in user sees them, and the user joining and leaving one. Joining a
 * public community makes the user a member; joining any other asks to join and waits for an admin.
 */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    /**
     * The answer to a request for communities, communities/{id}, its members/me or the analytics of its views; null
     * when the path is not one of these.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String[] segments = path.split("/");
        if (segments.length == 3 && path.startsWith("analytics/community-views/")) {
            return request.getMethod().equals("POST") && find(tenant, segments[2]) != null
                    ? new MockResponse().setResponseCode(204) : notFound();
        }
        if (!segments[0].equals("communities")) {
            return null;
        }
        if (segments.length == 1) {
            return request.getMethod().equals("GET") ? json(200, listed(tenant, request.getRequestUrl(), user)) : null;
        }
        Map<String, Object> community = find(tenant, segments[1]);
        if (community == null) {
            return notFound();
        }
        String call = request.getMethod() + " " + path.substring(segments[0].length() + segments[1].length() + 1);
        return switch (call) {
            case "GET " -> json(200, shown(tenant, community, user));
            case "POST /members/me" -> {
                boolean open = "PUBLIC".equals(community.getOrDefault("visibility", "PUBLIC"));
                add(community, open ? "members" : "requests", user.username);
                yield json(200, shown(tenant, community, user));
            }
            case "DELETE /members/me" -> {
                if (!usernames(community, "members").remove(user.username)) {
                    yield json(409, Map.of("message", "Not a member of this community"));
                }
                community.put("memberCount", usernames(community, "members").size());
                yield new MockResponse().setResponseCode(204);
            }
            default -> null;
        };
    }

    /**
     * One page (offset, limit) of the list the type query names: every community (ALL), those the user is a member
     * of (MY_COMMUNITIES) or invited to (INVITATIONS).
     */
    private static List<Map<String, Object>> listed(Seed.Tenant tenant, HttpUrl url, Seed.User user) {
        String type = url.queryParameter("type");
        List<Map<String, Object>> listed = new ArrayList<>();
        for (Map<String, Object> community : tenant.communities) {
            Map<String, Object> shown = shown(tenant, community, user);
            boolean member = shown.get("membershipStatus").equals("APPROVED") || shown.get("membershipStatus").equals("ADMIN");
            if ("ALL".equals(type) || "MY_COMMUNITIES".equals(type) && member
                    || "INVITATIONS".equals(type) && shown.get("membershipStatus").equals("INVITED")) {
                listed.add(shown);
            }
        }
        int offset = intQuery(url, "offset", 0);
        int limit = intQuery(url, "limit", listed.size());
        return listed.subList(Math.min(offset, listed.size()), Math.min(offset + limit, listed.size()));
    }

    /**
     * The community in the shape of the app's Community: its categories by name, and the user's membership worked
     * out from its members, admins, invitations and requests to join.
     */
    private static Map<String, Object> shown(Seed.Tenant tenant, Map<String, Object> community, Seed.User user) {
        Map<String, Object> shown = new LinkedHashMap<>(community);
        shown.remove("members");
        shown.remove("admins");
        shown.remove("invited");
        shown.remove("requests");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : tenant.searchCategories) {
            if (usernames(community, "categories").contains(category.get("id"))) {
                categories.add(Map.of("id", category.get("id"), "name", category.get("name")));
            }
        }
        shown.put("categories", categories);
        boolean admin = usernames(community, "admins").contains(user.username);
        String status = admin ? "ADMIN"
                : usernames(community, "members").contains(user.username) ? "APPROVED"
                : usernames(community, "requests").contains(user.username) ? "PENDING"
                : usernames(community, "invited").contains(user.username) ? "INVITED" : "NONE";
        shown.put("membershipStatus", status);
        shown.put("memberCount", usernames(community, "members").size());
        shown.put("permissions", Map.of("manage", admin));
        shown.putIfAbsent("visibility", "PUBLIC");
        return shown;
    }

    private static void add(Map<String, Object> community, String relation, String username) {
        List<String> usernames = usernames(community, relation);
        if (!usernames.contains(username)) {
            usernames.add(username);
        }
        community.put("memberCount", usernames(community, "members").size());
    }

    /**
     * The usernames (or, for categories, the ids) under relation, as a list the backend may change.
     */
    @SuppressWarnings("unchecked")
    private static List<String> usernames(Map<String, Object> community, String relation) {
        Object listed = community.get(relation);
        if (!(listed instanceof ArrayList<?>)) {
            listed = listed instanceof List<?> given ? new ArrayList<>(given) : new ArrayList<>();
            community.put(relation, listed);
        }
        return (List<String>) listed;
    }

    private static int intQuery(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static Map<String, Object> find(Seed.Tenant tenant, String idOrName) {
        for (Map<String, Object> community : tenant.communities) {
            if (idOrName.equals(community.get("id")) || idOrName.equals(community.get("name"))) {
                return community;
            }
        }
        return null;
    }

    private static MockResponse notFound() {
        return json(404, Map.of("message", "No such community"));
    }
}
