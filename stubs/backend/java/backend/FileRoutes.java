package backend;

import static backend.BackendReplacement.json;


import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Images and the documents of pages and communities: the folders and files of a sender from the seed, a file's
 * content, and images drawn for the request (a square in a colour of the image's id, as large as the size asked
 * for).
 */
final class FileRoutes {

    private FileRoutes() {
    }

    /**
     * The answer to a signed-in GET of images/{id}, senders/{senderId}/apps (the sender's apps, such as its
     * documents) or senders/{senderId}/documents...; null when the request is not one of them.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        if (!request.getMethod().equals("GET")) {
            return null;
        }
        HttpUrl url = request.getRequestUrl();
        // A document's web path ("/web/senders/...") reaches the API with its "web" segment (UrlResolver)
        String[] segments = path.replaceFirst("^web/", "").split("/");
        if (segments.length == 2 && segments[0].equals("images")) {
            return png(segments[1], url.queryParameter("imageSize"));
        }
        if (segments.length == 3 && segments[0].equals("senders") && segments[2].equals("apps")) {
            return json(200, tenant.apps.stream().filter(app -> segments[1].equals(app.get("senderId"))).toList());
        }
        if (segments.length < 3 || !segments[0].equals("senders") || !segments[2].equals("documents")) {
            return null;
        }
        String senderId = segments[1];
        if (segments.length == 3) {
            String parentId = url.queryParameter("parentId");
            return json(200, folder(tenant, senderId, parentId == null ? "" : parentId,
                    number(url.queryParameter("page"), 0), number(url.queryParameter("size"), 30)));
        }
        Seed.Document document = find(tenant, senderId, segments[3]);
        if (document == null) {
            return json(404, Map.of("message", "No such document"));
        }
        if (segments.length == 4 && url.queryParameter("type") != null) {
            // An image document asked for in a size, as image widgets show it
            return isImage(document) ? png(document.id, url.queryParameter("type"))
                    : json(404, Map.of("message", "The document is no image"));
        }
        if (segments.length == 4) {
            return json(200, fileDetails(document));
        }
        if (segments.length == 5 && segments[4].equals("content") && !document.folder) {
            return content(document);
        }
        return null;
    }

    /**
     * The page-th page of size entries of the sender's folder parentId ("" for the top level), in the seed's
     * order.
     */
    private static List<Map<String, Object>> folder(Seed.Tenant tenant, String senderId, String parentId, int page,
                                                    int size) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Seed.Document document : tenant.documents) {
            if (document.senderId.equals(senderId) && document.parentId.equals(parentId)) {
                entries.add(fileDetails(document));
            }
        }
        int from = Math.min(page * size, entries.size());
        return entries.subList(from, Math.min(from + size, entries.size()));
    }

    private static Seed.Document find(Seed.Tenant tenant, String senderId, String id) {
        for (Seed.Document document : tenant.documents) {
            if (document.senderId.equals(senderId) && document.id.equals(id)) {
                return document;
            }
        }
        return null;
    }

    /**
     * A document in the shape of the app's FileDetails; a file's downloadPath is the path of its content.
     */
    private static Map<String, Object> fileDetails(Seed.Document document) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("id", document.id);
        details.put("senderId", document.senderId);
        details.put("parentId", document.parentId);
        details.put("name", document.name);
        details.put("folder", document.folder);
        details.put("authorName", document.authorName);
        if (!document.folder) {
            details.put("contentType", document.contentType);
            details.put("downloadPath", "/web/senders/" + document.senderId + "/documents/" + document.id + "/content");
            details.put("commentCount", 0);
        }
        return details;
    }

    /**
     * An image file's content is an image drawn for it; any other file's is its name as text.
     */
    private static MockResponse content(Seed.Document document) {
        if (isImage(document)) {
            return png(document.id, "L");
        }
        return new MockResponse()
                .setHeader("Content-Type", document.contentType)
                .setHeader("Content-Disposition", "attachment; filename=\"" + document.name + "\"")
                .setBody(new Buffer().write((document.name + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A PNG square filled with a colour taken from id: 256 pixels a side for size XL, 128 for L (and no
     * size), 64 for M and 32 for S.
     */
    private static MockResponse png(String id, String size) {
        int side = switch (size == null ? "L" : size) {
            case "XL" -> 256;
            case "M" -> 64;
            case "S" -> 32;
            default -> 128;
        };
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        int colour = id.hashCode() & 0xFFFFFF;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new MockResponse()
                .setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(bytes.toByteArray()));
    }

    private static boolean isImage(Seed.Document document) {
        return !document.folder && document.contentType.startsWith("image/");
    }

    private static int number(String value, int missing) {
        return value == null ? missing : Integer.parseInt(value);
    }
}
