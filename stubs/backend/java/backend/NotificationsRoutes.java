package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in user's notifications: the list, newest first, and marking one as seen.
 */
final class NotificationsRoutes {
    private static final JsonAdapter<List<Seed.Notification>> NOTIFICATIONS = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, Seed.Notification.class));

    private NotificationsRoutes() {
    }

    /**
     * The answer to a notifications request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.User user) {
        List<String> segments = List.of(path.split("/"));
        if (!segments.getFirst().equals("notifications")) {
            return null;
        }
        String method = request.getMethod();
        if (method.equals("GET") && segments.size() == 1) {
            List<Seed.Notification> newestFirst = new ArrayList<>(user.notifications == null ? List.of() : user.notifications);
            newestFirst.sort(Comparator.comparingLong((Seed.Notification notification) -> notification.created).reversed());
            return new MockResponse()
                    .setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(NOTIFICATIONS.toJson(newestFirst));
        }
        if (method.equals("POST") && segments.size() == 3 && segments.get(2).equals("seen") && user.notifications != null) {
            for (Seed.Notification notification : user.notifications) {
                if (notification.id.equals(segments.get(1))) {
                    notification.seen = true;
                    return new MockResponse();
                }
            }
        }
        return new MockResponse().setResponseCode(404)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"message\":\"No such notification\"}");
    }
}
