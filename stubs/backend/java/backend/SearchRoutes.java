package backend;

import static backend.BackendReplacement.json;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Search over a tenant's seed: the global search over its users, pages, communities, timeline posts, blog articles
 * and files, the page and community search within filter categories, and those categories.
 */
final class SearchRoutes {

    private SearchRoutes() {
    }

    /**
     * The answer to a signed-in GET of search, search/filters or search/{page|community}; null when the request is
     * not one of them.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        if (!request.getMethod().equals("GET") || !(path.equals("search") || path.startsWith("search/"))) {
            return null;
        }
        HttpUrl url = request.getRequestUrl();
        String term = url.queryParameter("term");
        return switch (path) {
            case "search" -> term == null ? badRequest("term is required") : json(200, everything(tenant, term, url.queryParameter("type")));
            case "search/filters" -> json(200, filters(tenant, url.queryParameter("type")));
            case "search/page" -> term == null ? badRequest("term is required")
                    : json(200, inDomain(tenant.pages, "subscribers", term, url.queryParameterValues("filter")));
            case "search/community" -> term == null ? badRequest("term is required")
                    : json(200, inDomain(tenant.communities, "members", term, url.queryParameterValues("filter")));
            default -> json(404, Map.of("message", "No such search"));
        };
    }

    /**
     * The users, pages and communities whose display name, the posts whose text, the blog articles whose title and
     * the files whose name holds term, regardless of case, as the app's GlobalSearchResultResponse reads them; only
     * those of type when one is given.
     */
    private static List<Map<String, Object>> everything(Seed.Tenant tenant, String term, String type) {
        List<Map<String, Object>> hits = new ArrayList<>();
        if (type == null || type.equals("user")) {
            for (Seed.User user : tenant.users) {
                if (matches(user.displayName, term)) {
                    hits.add(hit(user.id, "user", user.displayName, user.username));
                }
            }
        }
        if (type == null || type.equals("page")) {
            for (Map<String, Object> page : tenant.pages) {
                if (matches(page.get("displayName"), term)) {
                    hits.add(hit(page.get("id"), "page", page.get("displayName"), page.get("name")));
                }
            }
        }
        if (type == null || type.equals("community")) {
            for (Map<String, Object> community : tenant.communities) {
                if (matches(community.get("displayName"), term)) {
                    hits.add(hit(community.get("id"), "community", community.get("displayName"), community.get("name")));
                }
            }
        }
        if (type == null || type.equals("timeline-item")) {
            for (Seed.TimelineItem item : tenant.timelineItems) {
                if (matches(item.text, term)) {
                    hits.add(withSender(hit(item.id, "timeline-item", item.text, null), userId(tenant, item.author)));
                }
            }
        }
        if (type == null || type.equals("blog-article")) {
            for (Seed.BlogArticle article : tenant.blogArticles) {
                if (matches(article.title, term)) {
                    hits.add(withSender(hit(article.id, "blog-article", article.title, null), article.senderId));
                }
            }
        }
        if (type == null || type.equals("file")) {
            for (Seed.Document document : tenant.documents) {
                if (!document.folder && matches(document.name, term)) {
                    hits.add(withSender(hit(document.id, "file", document.name, null), document.senderId));
                }
            }
        }
        return hits;
    }

    private static Map<String, Object> hit(Object id, String type, Object title, Object slug) {
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("id", id);
        hit.put("type", type);
        hit.put("title", title);
        hit.put("slug", slug);
        return hit;
    }

    private static Map<String, Object> withSender(Map<String, Object> hit, String senderId) {
        hit.put("senderId", senderId);
        return hit;
    }

    private static String userId(Seed.Tenant tenant, String username) {
        for (Seed.User user : tenant.users) {
            if (user.username.equals(username)) {
                return user.id;
            }
        }
        return null;
    }

    /**
     * The pages or communities (entries) whose display name holds term and, when filter ids are given, that are
     * in one of those categories; each as the app's SearchResultResponse reads it, counting the usernames under
     * relation as its members.
     */
    private static List<Map<String, Object>> inDomain(List<Map<String, Object>> entries, String relation,
            String term, List<String> filterIds) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> entry : entries) {
            boolean inFilter = filterIds.isEmpty()
                    || entry.get("categories") instanceof List<?> categories && filterIds.stream().anyMatch(categories::contains);
            if (matches(entry.get("displayName"), term) && inFilter) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("id", entry.get("id"));
                result.put("displayName", entry.get("displayName"));
                result.put("memberCount", entry.get(relation) instanceof List<?> members ? members.size() : 0);
                results.add(result);
            }
        }
        return results;
    }

    /**
     * The categories of the search domain type, as the app's SearchFilterResponse reads them.
     */
    private static List<Map<String, Object>> filters(Seed.Tenant tenant, String type) {
        List<Map<String, Object>> filters = new ArrayList<>();
        for (Map<String, Object> category : tenant.searchCategories) {
            if (category.get("type").equals(type)) {
                Map<String, Object> filter = new LinkedHashMap<>(category);
                filter.remove("type");
                filters.add(filter);
            }
        }
        return filters;
    }

    private static boolean matches(Object name, String term) {
        return name instanceof String text && text.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    private static MockResponse badRequest(String message) {
        return json(400, Map.of("message", message));
    }
}
