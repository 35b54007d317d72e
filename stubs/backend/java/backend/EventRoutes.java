package backend;

import static backend.BackendReplacement.json;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The events: a page of them soonest first, one event, and the signed-in user's answer to one.
 */
final class EventRoutes {

    private static final Set<String> STATUSES = Set.of("ATTENDING", "PENDING", "NOT_ATTENDING", "MAYBE_ATTENDING");

    private EventRoutes() {
    }

    /**
     * The answer to GET events?offset&amp;limit, GET events/{id} or PUT events/{id}/status?status; null when the
     * request is not one of these.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String[] segments = path.split("/");
        if (!segments[0].equals("events")) {
            return null;
        }
        HttpUrl url = request.getRequestUrl();
        if (segments.length == 1 && request.getMethod().equals("GET")) {
            List<Map<String, Object>> events = new ArrayList<>(tenant.events);
            events.sort(Comparator.comparingLong(event -> ((Number) event.get("startDate")).longValue()));
            int offset = Math.min(number(url, "offset", 0), events.size());
            int end = Math.min(offset + number(url, "limit", events.size()), events.size());
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> event : events.subList(offset, end)) {
                page.add(shown(event, user));
            }
            return json(200, page);
        }
        Map<String, Object> event = segments.length > 1 ? find(tenant, segments[1]) : null;
        if (event == null) {
            return segments.length <= 3 ? json(404, Map.of("message", "No such event")) : null;
        }
        if (segments.length == 2 && request.getMethod().equals("GET")) {
            return json(200, shown(event, user));
        }
        if (segments.length == 3 && segments[2].equals("status") && request.getMethod().equals("PUT")) {
            String status = url.queryParameter("status");
            if (!STATUSES.contains(status)) {
                return json(400, Map.of("message", "Unknown status " + status));
            }
            answers(event).put(user.username, status);
            return json(200, shown(event, user));
        }
        return null;
    }

    private static Map<String, Object> find(Seed.Tenant tenant, String id) {
        for (Map<String, Object> event : tenant.events) {
            if (id.equals(event.get("id"))) {
                return event;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(Map<String, Object> event) {
        return (Map<String, Object>) event.computeIfAbsent("answers", key -> new LinkedHashMap<String, Object>());
    }

    /**
     * The event as the app reads it: dates as whole milliseconds and the user's own answer as status, PENDING
     * while there is none.
     */
    private static Map<String, Object> shown(Map<String, Object> event, Seed.User user) {
        Map<String, Object> shown = new LinkedHashMap<>(event);
        shown.remove("answers");
        shown.put("startDate", ((Number) event.get("startDate")).longValue());
        shown.put("endDate", ((Number) event.get("endDate")).longValue());
        shown.put("status", answers(event).getOrDefault(user.username, "PENDING"));
        return shown;
    }

    private static int number(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : Integer.parseInt(value);
    }
}
