package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in user's launchpad: the links listed for the user.
 */
final class LaunchpadRoutes {
    private static final JsonAdapter<List<Seed.LaunchpadLink>> LINKS = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, Seed.LaunchpadLink.class));

    private LaunchpadRoutes() {
    }

    /**
     * The answer to a launchpad request of user, or null when path is not one of these endpoints.
     */
    static MockResponse answer(RecordedRequest request, String path, Seed.User user) {
        if (!path.equals("launchpad/links") || !request.getMethod().equals("GET")) {
            return null;
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(LINKS.toJson(user.launchpadLinks == null ? List.of() : user.launchpadLinks));
    }
}
