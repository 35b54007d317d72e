package backend;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network's settings the app's settings screens read: the languages its content is offered in.
 */
final class SettingsRoutes {

    private SettingsRoutes() {
    }

    /**
     * The answer to a settings request, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.Tenant tenant) {
        if (!path.equals("languages") || !request.getMethod().equals("GET")) {
            return null;
        }
        // Each language is named in itself, as a picker of languages shows them.
        List<Map<String, String>> languages = new ArrayList<>();
        for (String code : tenant.contentLanguages == null ? List.<String>of() : tenant.contentLanguages) {
            Locale locale = Locale.forLanguageTag(code);
            Map<String, String> language = new LinkedHashMap<>();
            language.put("language", code);
            language.put("displayedLanguageText", locale.getDisplayLanguage(locale));
            languages.add(language);
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Moshi.Builder().build().adapter(List.class).toJson(languages));
    }
}
