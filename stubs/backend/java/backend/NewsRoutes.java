package backend;

import static backend.BackendReplacement.json;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The blog articles: the news lists, newest first and page by page, one article and its spoken version.
 */
final class NewsRoutes {

    /**
     * The spoken versions are a tone of this pitch, as 16-bit mono PCM at this rate.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final int PITCH = 440;

    private NewsRoutes() {
    }

    /**
     * The answer to a blog article or analytics event request of tenant, or null when path is not one of these
     * endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        if (path.equals("analytics/events")) {
            return views(request, tenant);
        }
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
        boolean audio = segments.size() == 3 && segments.get(2).equals("audio");
        if (segments.size() != 2 && !audio || !segments.getFirst().equals("blog-articles")) {
            return null;
        }
        Seed.BlogArticle article = articles.filter(candidate -> candidate.id.equals(segments.get(1))).findFirst().orElse(null);
        if (article == null || audio && article.audioSeconds == 0) {
            return new MockResponse().setResponseCode(404)
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody("{\"message\":\"No such blog article\"}");
        }
        if (audio) {
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(wav(article.audioSeconds)));
        }
        Map<String, Object> details = details(article);
        if (article.audioSeconds > 0) {
            // At the host the app asked for, which the certificate names
            String host = request.getHeader("Host").split(":")[0];
            details.put("audioUrl", request.getRequestUrl().newBuilder().host(host).addPathSegment("audio").build().toString());
        }
        return json(200, details);
    }

    /**
     * POST records that the user looked at the blog article (type BLOG_ARTICLE) or the timeline item's details
     * (TIMELINE_ITEM) the query's targetId names from start to end; GET lists the times recorded for it.
     */
    private static MockResponse views(RecordedRequest request, Seed.Tenant tenant) {
        HttpUrl url = request.getRequestUrl();
        String targetId = url.queryParameter("targetId");
        Seed.BlogArticle article = tenant.blogArticles.stream()
                .filter(candidate -> candidate.id.equals(targetId)).findFirst().orElse(null);
        Seed.TimelineItem item = TimelineRoutes.item(tenant, targetId);
        List<Map<String, Long>> views = article != null ? article.views : item != null ? item.views : null;
        String type = article != null ? "BLOG_ARTICLE" : "TIMELINE_ITEM";
        if (views == null || request.getMethod().equals("POST") && !type.equals(url.queryParameter("type"))) {
            return new MockResponse().setResponseCode(404);
        }
        if (request.getMethod().equals("GET")) {
            return json(200, views);
        }
        views.add(Map.of("start", Long.parseLong(url.queryParameter("start")), "end", Long.parseLong(url.queryParameter("end"))));
        return new MockResponse().setResponseCode(204);
    }

    /**
     * A WAV file of the given length in seconds.
     */
    private static byte[] wav(int seconds) {
        int samples = SAMPLE_RATE * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE)
                .putInt(2 * SAMPLE_RATE).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(2 * samples);
        for (int sample = 0; sample < samples; sample++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * PITCH * sample / SAMPLE_RATE)));
        }
        return wav.array();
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
        return new HashMap<>(Map.of("id", article.id, "senderId", article.senderId,
                "sender", Map.of("id", article.senderId, "displayName", article.senderName, "typeName", article.senderType),
                "senderType", article.senderType, "appId", article.appId,
                "appIdOrSlug", article.appSlug, "title", article.title, "content", article.content,
                "translations", List.of()));
    }
}
