package backend;

import static backend.BackendReplacement.json;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The blog articles: the news lists, newest first and page by page, and one article.
 */
final class NewsRoutes {

    private NewsRoutes() {
    }

    /**
     * The answer to a blog article request of tenant, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        if (!request.getMethod().equals("GET")) {
            return null;
        }
        List<String> segments = List.of(path.split("/"));
        Stream<Seed.BlogArticle> articles = tenant.blogArticles.stream();
        if (segments.size() == 1 && segments.getFirst().equals("blog-articles")) {
            return json(200, page(request, articles));
        }
        // senders/{senderId}/apps/{appId}/blog-articles
        if (segments.size() == 5 && segments.get(0).equals("senders") && segments.get(2).equals("apps")
                && segments.get(4).equals("blog-articles")) {
            return json(200, page(request, articles.filter(article -> article.senderId.equals(segments.get(1))
                    && article.appId.equals(segments.get(3)))));
        }
        if (segments.size() != 2 || !segments.getFirst().equals("blog-articles")) {
            return null;
        }
        Seed.BlogArticle article = articles.filter(candidate -> candidate.id.equals(segments.get(1))).findFirst().orElse(null);
        if (article == null) {
            return new MockResponse().setResponseCode(404)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody("{\"message\":\"No such blog article\"}");
        }
        return json(200, details(article));
    }

    /**
     * The page the query's page (from 0) and size name of articles, newest first, as the news lists read them.
     */
    private static List<Map<String, Object>> page(RecordedRequest request, Stream<Seed.BlogArticle> articles) {
        int page = Integer.parseInt(request.getRequestUrl().queryParameter("page"));
        int size = Integer.parseInt(request.getRequestUrl().queryParameter("size"));
        return articles.sorted(Comparator.comparingLong((Seed.BlogArticle article) -> article.publishDate).reversed())
                .skip((long) page * size)
                .limit(size)
                .map(article -> Map.<String, Object>of("id", article.id, "appId", article.appId, "senderId", article.senderId,
                        "senderName", article.senderName, "title", article.title, "teaser", article.teaser,
                        "publishDate", article.publishDate))
                .toList();
    }

    private static Map<String, Object> details(Seed.BlogArticle article) {
        return Map.of("id", article.id, "senderId", article.senderId,
                "sender", Map.of("id", article.senderId, "displayName", article.senderName, "typeName", article.senderType),
                "senderType", article.senderType, "appId", article.appId,
                "appIdOrSlug", article.appSlug, "title", article.title, "content", article.content,
                "translations", List.of());
    }
}
