package app.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaranix.messenger.android.io.api.OnboardApiInterface;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.di.AppComponent;
import app.realtime.TokenRefresher;
import crash.CrashProxyImpl;
import errors.ErrorMapper;
import errors.ErrorType;
import errors.ViewModelErrorHandler;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import storage.SharedPrefsStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The headers the session and token interceptors add, and how they handle 401 and 503 answers. The backend is a
 * last interceptor that records each request and answers from a script, so no connection is made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkInterceptorsTest {

    private static final String HOST = "intranet.example";

    private SharedPrefsStorage storage;
    private ViewModelErrorHandler errorHandler;
    private OkHttpClient client;
    private final List<Request> sent = new ArrayList<>();
    private final Deque<Response.Builder> answers = new ArrayDeque<>();

    @Before
    public void setUp() {
        Application application = ApplicationProvider.getApplicationContext();
        storage = new SharedPrefsStorage(application);
        storage.preferences.edit().putString("backend_host", HOST).apply();
        errorHandler = new ViewModelErrorHandler(new ErrorMapper(application));
        Interceptor backend = chain -> {
            sent.add(chain.request());
            Response.Builder answer = answers.isEmpty() ? answer(200, "{}") : answers.poll();
            return answer.request(chain.request()).build();
        };
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + HOST + "/api/")
                .callFactory(request -> client.newCall(request))
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()))
                .build();
        OnboardApiInterface onboardApi = retrofit.create(OnboardApiInterface.class);
        client = new OkHttpClient.Builder()
                .addInterceptor(new SessionHeaderInterceptor(storage, onboardApi, errorHandler))
                .addInterceptor(new TokenRefreshInterceptor(storage, new TokenRefresher(storage, onboardApi),
                        new CrashProxyImpl(FirebaseCrashlytics.getInstance()), errorHandler))
                .addInterceptor(backend)
                .build();
    }

    private static Response.Builder answer(int code, String body) {
        return new Response.Builder()
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("status " + code)
                .body(ResponseBody.create(body, MediaType.get("application/json")));
    }

    private Response call(String method, String url) throws Exception {
        RequestBody body = method.equals("GET") ? null : RequestBody.create("{}", MediaType.get("application/json"));
        return client.newCall(new Request.Builder().url(url).method(method, body).build()).execute();
    }

    private void logIn() {
        storage.preferences.edit()
                .putBoolean("logged_in", true)
                .putString("csrf_token", "csrf-1")
                .putString("client_id", "client-1")
                .putString("current_user_id", "user-1")
                .apply();
        storage.addCookie("COYOSESSION=s1; Path=/; HttpOnly");
    }

    @Test
    public void theAppComponentBuildsOneClientWithTheFiveInterceptors() {
        AppComponent component = new AppComponent(ApplicationProvider.getApplicationContext());

        OkHttpClient appClient = (OkHttpClient) component.httpClientProvider.get();

        List<Class<?>> interceptors = new ArrayList<>();
        for (Interceptor interceptor : appClient.interceptors()) {
            interceptors.add(interceptor.getClass());
        }
        assertEquals(List.of(BackendHostInterceptor.class, ErrorResponseInterceptor.class, CrashReportingInterceptor.class,
                SessionHeaderInterceptor.class, TokenRefreshInterceptor.class), interceptors);
        assertTrue(component.apiInterfaceProvider.get() != null);
        assertTrue(component.onboardApiInterfaceProvider.get() != null);
    }

    @Test
    public void loggedOutRequestsGoOutUnchanged() throws Exception {
        storage.setTokens("access-1", "refresh-1");

        call("POST", "https://" + HOST + "/api/things").close();

        Request request = sent.get(0);
        assertNull(request.header("X-CSRF-Token"));
        assertNull(request.header("Cookie"));
        assertNull(request.header("Authorization"));
    }

    @Test
    public void loggedInRequestsToTheBackendCarryTheSession() throws Exception {
        logIn();
        storage.setTokens("access-1", "refresh-1");

        call("POST", "https://" + HOST + "/api/things").close();
        call("GET", "https://" + HOST + "/api/things").close();
        call("GET", "https://" + HOST + "/api/websocket").close();

        Request post = sent.get(0);
        assertEquals("csrf-1", post.header("X-CSRF-Token"));
        assertEquals("COYOSESSION=s1", post.header("Cookie"));
        assertEquals("client-1", post.header("X-Coyo-Client-ID"));
        assertEquals("user-1", post.header("X-Coyo-Current-User"));
        assertEquals("Bearer access-1", post.header("Authorization"));
        assertEquals("no-cache, no-store", post.header("Cache-Control"));
        assertNull(sent.get(1).header("X-CSRF-Token"));
        assertEquals("csrf-1", sent.get(2).header("X-CSRF-Token"));
    }

    @Test
    public void requestsToOtherHostsCarryNoSession() throws Exception {
        logIn();
        storage.setTokens("access-1", "refresh-1");

        call("POST", "https://elsewhere.example/upload").close();

        Request request = sent.get(0);
        assertNull(request.header("X-CSRF-Token"));
        assertNull(request.header("Cookie"));
        assertNull(request.header("Authorization"));
    }

    @Test
    public void aNewSessionCookieFetchesANewCsrfTokenAndRetriesA401Once() throws Exception {
        logIn();
        answers.add(answer(401, "{}").header("Set-Cookie", "COYOSESSION=s2; Path=/"));
        answers.add(answer(200, "{\"token\":\"csrf-2\"}"));
        answers.add(answer(200, "{}"));

        Response response = call("GET", "https://" + HOST + "/api/users/me");
        response.close();

        assertEquals(200, response.code());
        assertEquals("/api/csrf", sent.get(1).url().encodedPath());
        assertEquals("COYOSESSION=s2", sent.get(1).header("Cookie"));
        assertEquals("/api/users/me", sent.get(2).url().encodedPath());
        assertEquals("csrf-2", storage.getCsrfToken());
        assertTrue(storage.getCookies().contains("COYOSESSION=s2; Path=/"));
        assertFalse(storage.getCookies().contains("COYOSESSION=s1; Path=/; HttpOnly"));
    }

    @Test
    public void a503RaisesMaintenanceAndStillReturnsTheAnswer() throws Exception {
        logIn();
        answers.add(answer(503, "{}"));

        Response response = call("GET", "https://" + HOST + "/api/users/me");
        response.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(503, response.code());
        assertEquals(ErrorType.SERVER_MAINTENANCE, errorHandler.getErrorTypes().getValue());
    }

    @Test
    public void a401RenewsTheBearerTokenAndRetriesWithTheNewOne() throws Exception {
        logIn();
        storage.setTokens("access-1", "refresh-1");
        answers.add(answer(401, "{}"));
        answers.add(answer(200, "{\"accessToken\":\"access-2\",\"refreshToken\":\"refresh-2\"}"));
        answers.add(answer(200, "{}"));

        Response response = call("GET", "https://" + HOST + "/api/users/me");
        response.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, response.code());
        assertEquals("/api/authentication/token", sent.get(1).url().encodedPath());
        assertEquals("Bearer access-2", sent.get(2).header("Authorization"));
        assertEquals("access-2", storage.accessToken());
        assertEquals("refresh-2", storage.refreshToken());
        assertNull(errorHandler.getErrorTypes().getValue());
    }

    @Test
    public void aRejectedRefreshTokenRaisesUnauthorized() throws Exception {
        logIn();
        storage.setTokens("access-1", "refresh-1");
        answers.add(answer(401, "{}"));
        answers.add(answer(400, "{}"));

        Response response = call("GET", "https://" + HOST + "/api/users/me");
        response.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, response.code());
        assertEquals(ErrorType.UNAUTHORIZED, errorHandler.getErrorTypes().getValue());
    }
}
