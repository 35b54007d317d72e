package backend;

import static backend.BackendReplacement.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The homepages' widgets as the signed-in user sees them, the user voting in a poll widget, and the start of a plugin
 * widget's instance. A poll keeps the usernames of each answer's voters; the app gets the vote counts and the answers
 * the user chose.
 */
final class WidgetRoutes {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private WidgetRoutes() {
    }

    /**
     * The answer to a request for homepages/{id}/widgets, widgets/{id}, widgets/{id}/options/{optionId} or
     * plugins/{pluginId}/init; null when the path is not one of these or names no seeded homepage, widget or plugin.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant, Seed.User user) {
        String[] segments = path.split("/");
        String call = request.getMethod() + " " + segments[0] + "/" + segments.length;
        return switch (call) {
            case "GET homepages/3" -> {
                Map<String, Object> homepage = find(tenant.homepages, "id", segments[1]);
                if (homepage == null || !segments[2].equals("widgets")) {
                    yield null;
                }
                List<Map<String, Object>> widgets = new ArrayList<>();
                for (Map<String, Object> widget : widgets(homepage)) {
                    widgets.add(shown(widget, user));
                }
                yield json(200, widgets);
            }
            case "GET widgets/2" -> {
                Map<String, Object> widget = widget(tenant, segments[1]);
                yield widget == null ? null : json(200, shown(widget, user));
            }
            case "PUT widgets/4" -> {
                Map<String, Object> widget = widget(tenant, segments[1]);
                if (widget == null || !segments[2].equals("options")) {
                    yield null;
                }
                yield vote(widget, segments[3], request, user);
            }
            case "POST plugins/3" -> segments[2].equals("init")
                    ? initPlugin(tenant, segments[1], request.getRequestUrl().queryParameter("iss"), user)
                    : null;
            default -> null;
        };
    }

    /**
     * Chooses or unchooses an answer of a poll for the user. Where one answer only may be chosen, choosing one
     * takes back the user's other vote; a closed poll takes no votes.
     */
    private static MockResponse vote(Map<String, Object> widget, String optionId, RecordedRequest request,
            Seed.User user) {
        Map<String, Object> settings = map(widget.get("settings"));
        if (!"POLL".equals(widget.get("type")) || Boolean.TRUE.equals(settings.get("isClosed"))) {
            return json(409, Map.of("message", "This widget takes no votes"));
        }
        Map<String, Object> option = find(options(widget), "id", optionId);
        if (option == null) {
            return json(404, Map.of("message", "No such answer"));
        }
        boolean selected;
        try {
            selected = Boolean.TRUE.equals(map(JSON.fromJson(request.getBody().readUtf8())).get("selected"));
        } catch (IOException e) {
            return json(400, Map.of("message", "Not JSON"));
        }
        boolean multiple = Boolean.TRUE.equals(settings.get("isMultiple"))
                || settings.get("maxVotes") instanceof Number max && max.intValue() > 1;
        if (selected && !multiple) {
            for (Map<String, Object> other : options(widget)) {
                voters(other).remove(user.username);
            }
        }
        List<String> voters = voters(option);
        voters.remove(user.username);
        if (selected) {
            voters.add(user.username);
        }
        return new MockResponse().setResponseCode(204);
    }

    /**
     * The token for the user's instance of the plugin that a seeded plugin widget of this issuer shows; null when no
     * widget shows it.
     */
    private static MockResponse initPlugin(Seed.Tenant tenant, String pluginId, String issuer, Seed.User user) {
        for (Map<String, Object> homepage : tenant.homepages) {
            for (Map<String, Object> widget : widgets(homepage)) {
                if (pluginId.equals(map(widget.get("plugin")).get("pluginId"))
                        && map(widget.get("settings")).get("issuer") instanceof String widgetIssuer
                        && widgetIssuer.equals(issuer)) {
                    return json(200, Map.of("token", pluginId + "." + widget.get("id") + "." + user.username));
                }
            }
        }
        return null;
    }

    /**
     * The widget as the app's WidgetResponse reads it; a poll with its answers' vote counts, the user's choices and
     * whether the user voted.
     */
    private static Map<String, Object> shown(Map<String, Object> widget, Seed.User user) {
        if (!"POLL".equals(widget.get("type"))) {
            return widget;
        }
        Map<String, Object> shown = new LinkedHashMap<>(widget);
        shown.remove("options");
        List<Map<String, Object>> options = new ArrayList<>();
        boolean voted = false;
        for (Map<String, Object> option : options(widget)) {
            boolean selected = voters(option).contains(user.username);
            voted |= selected;
            options.add(Map.of("id", option.get("id"), "answer", option.get("answer"), "votes", voters(option).size(),
                    "selected", selected));
        }
        shown.put("data", Map.of("pollId", widget.get("id"), "options", options, "hasVoted", voted));
        return shown;
    }

    private static Map<String, Object> widget(Seed.Tenant tenant, String widgetId) {
        for (Map<String, Object> homepage : tenant.homepages) {
            Map<String, Object> widget = find(widgets(homepage), "id", widgetId);
            if (widget != null) {
                return widget;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> widgets(Map<String, Object> homepage) {
        return homepage.get("widgets") instanceof List<?> widgets ? (List<Map<String, Object>>) widgets : List.of();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> options(Map<String, Object> widget) {
        return widget.get("options") instanceof List<?> options ? (List<Map<String, Object>>) options : List.of();
    }

    /**
     * The usernames of the answer's voters, as a list the backend may change.
     */
    @SuppressWarnings("unchecked")
    private static List<String> voters(Map<String, Object> option) {
        Object listed = option.get("voters");
        if (!(listed instanceof ArrayList<?>)) {
            listed = listed instanceof List<?> given ? new ArrayList<>(given) : new ArrayList<>();
            option.put("voters", listed);
        }
        return (List<String>) listed;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map<?, ?> map ? (Map<String, Object>) map : Map.of();
    }

    private static Map<String, Object> find(List<Map<String, Object>> entries, String key, String value) {
        for (Map<String, Object> entry : entries) {
            if (value.equals(entry.get(key))) {
                return entry;
            }
        }
        return null;
    }
}
