package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The app's backend for the tests and the start in the host: an HTTPS server on port 443 of this machine (the
 * address the hosts file gives the tenants) that answers
 * https://name.workspace.example/api/... for each tenant of stubs/backend/seed.json (stubs/backend/hosts resolves
 * those names to this machine). It keeps its data in memory and computes every answer from the request and that
 * data. A signed-in session is the COYOSESSION cookie that the login sets; requests other than GET in a session
 * carry the session's CSRF token.
 */
public final class BackendReplacement extends Dispatcher {
    private static final String HOST_SUFFIX = ".workspace.example";
    private static final String SESSION_COOKIE = "COYOSESSION";
    private static final String TRUST_STORE_PASSWORD = "backend-replacement";

    private static final String STARTED = "backend.replacement.started";

    private final Map<String, Seed.Tenant> tenantsByHost = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    /**
     * The user each registered client id gets push messages for.
     */
    private final Map<String, Seed.User> deviceOwners = new HashMap<>();
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();

    /**
     * A browser-style session of one tenant: anonymous (user null) until a login replaces it by a signed-in one.
     */
    private record Session(String id, Seed.Tenant tenant, Seed.User user, String csrfToken) {
    }

    private BackendReplacement(Seed seed) {
        for (Seed.Tenant tenant : seed.tenants) {
            tenantsByHost.put(tenant.name + HOST_SUFFIX, tenant);
        }
    }

    /**
     * Starts the backend from the seed on the JVM's first call; later calls find it running. Before it returns,
     * this JVM trusts the backend's certificate authority, so HTTP clients built afterwards accept its
     * certificate. Robolectric loads this class once per sandbox configuration, so the mark that it runs is a
     * property of the JVM, not a field.
     */
    public static synchronized void start() {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            new BackendReplacement(Seed.read(Path.of("stubs/backend/seed.json"))).listen();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The backend replacement could not start", e);
        }
        System.setProperty(STARTED, "true");
    }

    /**
     * Serves HTTPS (HTTP/1.1) with a certificate for every tenant host, signed by a certificate authority made
     * for this run.
     */
    private void listen() throws IOException, GeneralSecurityException {
        HeldCertificate authority = new HeldCertificate.Builder()
                .commonName("Backend replacement")
                .certificateAuthority(0)
                .build();
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("*" + HOST_SUFFIX)
                .signedBy(authority)
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate, authority.certificate())
                .build();
        MockWebServer server = new MockWebServer();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(this);
        server.start(InetAddress.getByName("acme" + HOST_SUFFIX), 443);
        trust(authority.certificate());
    }

    /**
     * Makes the certificate authority this JVM's trust store: the default trust manager, which HTTP clients read
     * when they are built, then accepts the backend's certificate.
     */
    private static void trust(X509Certificate authority) throws IOException, GeneralSecurityException {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("backend-replacement", authority);
        Path file = Path.of("target", "backend-replacement-truststore.p12").toAbsolutePath();
        Files.createDirectories(file.getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            trustStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * Requests of every connection come here one at a time, so the data needs no further locking.
     */
    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Seed.Tenant tenant = tenantsByHost.get(host(request));
        List<String> segments = request.getRequestUrl().pathSegments();
        if (tenant == null || !segments.getFirst().equals("api")) {
            return error(404, "No such tenant or path");
        }
        String path = String.join("/", segments.subList(1, segments.size()));
        Session session = session(request, tenant);
        if (request.getMethod().equals("GET") && path.startsWith("translations/")) {
            return json(200, tenant.translations.getOrDefault(path.substring("translations/".length()), Map.of()));
        }
        return switch (request.getMethod() + " " + path) {
            case "GET version" -> json(200, tenant.version);
            case "GET csrf" -> csrfToken(tenant, session);
            case "GET authentication/sso-settings" -> json(200, Map.of("supportedClientTypes", tenant.ssoClientTypes));
            case "GET authentication/providers" -> json(200, tenant.authProviders);
            case "POST authentication/login" -> login(tenant, form(request));
            // Password logins hand out no tokens, so there is no refresh token this backend knows.
            case "POST authentication/token" -> error(401, "Unknown refresh token");
            case "GET maintenance" -> json(200, Map.of("active", tenant.maintenance));
            default -> signedIn(request, path, session);
        };
    }

    /**
     * The endpoints that need a signed-in session.
     */
    private MockResponse signedIn(RecordedRequest request, String path, Session session) {
        if (session == null || session.user() == null) {
            return error(401, "Not signed in");
        }
        // The websocket's handshake carries the token as requests other than GET do
        boolean csrfTokenRequired = !request.getMethod().equals("GET") || path.equals("websocket");
        if (csrfTokenRequired && !session.csrfToken().equals(request.getHeader("X-CSRF-TOKEN"))) {
            return error(403, "Missing or wrong CSRF token");
        }
        Seed.User user = session.user();
        Seed.Tenant tenant = session.tenant();
        if (path.startsWith("devices/")) {
            return device(request, user, path.substring("devices/".length()));
        }
        if (NotificationsRoutes.answer(request, path, user) instanceof MockResponse notifications) return notifications;
        if (ShareRoutes.answer(request, path, tenant, user) instanceof MockResponse share) return share;
        if (NewsRoutes.answer(request, path, tenant) instanceof MockResponse news) return news;
        if (CommentRoutes.answer(request, path, tenant, user) instanceof MockResponse comment) return comment;
        if (CommunityRoutes.answer(request, path, tenant, user) instanceof MockResponse community) return community;
        if (PageRoutes.answer(request, path, tenant, user) instanceof MockResponse page) return page;
        if (ContentAppRoutes.answer(request, path, tenant) instanceof MockResponse contentApp) return contentApp;
        if (WidgetRoutes.answer(request, path, tenant, user) instanceof MockResponse widget) return widget;
        if (BookmarkRoutes.answer(request, path, tenant, user) instanceof MockResponse bookmark) return bookmark;
        if (EventRoutes.answer(request, path, tenant, user) instanceof MockResponse event) return event;
        if (WikiRoutes.answer(request, path, tenant) instanceof MockResponse wiki) return wiki;
        if (HomeContentRoutes.answer(request, path, tenant, user) instanceof MockResponse homeContent) return homeContent;
        if (LaunchpadRoutes.answer(request, path, user) instanceof MockResponse launchpad) return launchpad;
        if (SearchRoutes.answer(request, path, tenant) instanceof MockResponse search) return search;
        if (ChatRoutes.answer(request, path, tenant, user) instanceof MockResponse chat) return chat;
        if (FileRoutes.answer(request, path, tenant) instanceof MockResponse files) return files;
        if (PostRoutes.answer(request, path, tenant, user) instanceof MockResponse post) return post;
        if (TimelineRoutes.answer(request, path, tenant, user) instanceof MockResponse timeline) return timeline;
        if (SettingsRoutes.answer(request, path, tenant) instanceof MockResponse settings) return settings;
        return switch (request.getMethod() + " " + path) {
            case "GET users/me" -> json(200, currentUser(user));
            case "GET users/me/permissions" -> json(200, user.permissions);
            case "PUT users/me/password" -> changePassword(request, user);
            case "GET users/contacts" -> json(200, contacts(tenant, user));
            case "GET settings" -> json(200, tenant.settings);
            case "GET terms" -> json(200, tenant.terms);
            case "POST terms/acceptance" -> acceptTerms(user);
            case "GET reactions" -> json(200, tenant.reactions);
            case "GET preview-formats" -> json(200, tenant.previewFormats);
            default -> error(404, "No such path");
        };
    }

    /**
     * The session's CSRF token. A request without a session of this tenant gets a new anonymous one, whose cookie
     * comes with the token.
     */
    private MockResponse csrfToken(Seed.Tenant tenant, Session session) {
        if (session != null) {
            return json(200, Map.of("token", session.csrfToken()));
        }
        Session anonymous = newSession(tenant, null);
        return withSessionCookie(json(200, Map.of("token", anonymous.csrfToken())), anonymous);
    }

    /**
     * Checks the form's username and password against the tenant's users. A match gets a new signed-in session
     * with its own CSRF token; its cookie comes with the user's email and slug.
     */
    private MockResponse login(Seed.Tenant tenant, Map<String, String> form) {
        String username = form.get("username");
        String password = form.get("password");
        if (username == null || username.isBlank() || password == null || password.isEmpty()) {
            return error(400, "Username and password are required");
        }
        for (Seed.User user : tenant.users) {
            if (user.username.equals(username) && user.password.equals(password)) {
                Session signedIn = newSession(tenant, user);
                return withSessionCookie(json(200, Map.of("email", user.email, "slug", user.username)), signedIn);
            }
        }
        return error(401, "Wrong username or password");
    }

    /**
     * Sets the user's password. The app's JSON form names the current password, which must match; the form
     * encoded one, sent where the app makes the user set a new password, only names the new one.
     */
    private MockResponse changePassword(RecordedRequest request, Seed.User user) {
        String contentType = request.getHeader("Content-Type");
        String newPassword;
        if (contentType != null && contentType.startsWith("application/json")) {
            Map<?, ?> body = jsonObject(request);
            if (body == null) {
                return error(400, "The body is not a JSON object");
            }
            if (!user.password.equals(body.get("oldPassword"))) {
                return error(400, "The current password is wrong");
            }
            newPassword = body.get("newPassword") instanceof String text ? text : null;
        } else {
            newPassword = form(request).get("password");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return error(400, "The new password is missing");
        }
        user.password = newPassword;
        user.mustChangePassword = false;
        // The user's sessions on other devices end with the old password
        sessions.values().removeIf(other -> other.user() == user && other != session(request, other.tenant()));
        return new MockResponse();
    }

    private MockResponse acceptTerms(Seed.User user) {
        user.hasToAgreeTerms = false;
        return new MockResponse();
    }

    /**
     * PUT registers the client id for the user's push messages, given the body's push token; DELETE ends the
     * user's registration of it.
     */
    private MockResponse device(RecordedRequest request, Seed.User user, String clientId) {
        switch (request.getMethod()) {
            case "PUT" -> {
                Map<?, ?> body = jsonObject(request);
                if (body == null) {
                    return error(400, "The body is not a JSON object");
                }
                if (!(body.get("pushToken") instanceof String pushToken) || pushToken.isEmpty()) {
                    return error(400, "A push token is required");
                }
                deviceOwners.put(clientId, user);
                return new MockResponse();
            }
            case "DELETE" -> {
                if (deviceOwners.get(clientId) != user) {
                    return error(404, "No such device");
                }
                deviceOwners.remove(clientId);
                return new MockResponse();
            }
            default -> {
                return error(404, "No such path");
            }
        }
    }

    /**
     * The signed-in user as a contact, with what the user still has to do before going on.
     */
    private static Map<String, Object> currentUser(Seed.User user) {
        Map<String, Object> currentUser = contact(user);
        currentUser.put("hasToAgreeTerms", user.hasToAgreeTerms);
        currentUser.put("mustChangePassword", user.mustChangePassword);
        return currentUser;
    }

    /**
     * The tenant's other users, whom the user can write to.
     */
    private static List<Map<String, Object>> contacts(Seed.Tenant tenant, Seed.User user) {
        List<Map<String, Object>> contacts = new ArrayList<>();
        for (Seed.User other : tenant.users) {
            if (other != user) {
                contacts.add(contact(other));
            }
        }
        return contacts;
    }

    /**
     * A user in the shape of the app's Contact.
     */
    static Map<String, Object> contact(Seed.User user) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", user.id);
        contact.put("firstName", user.firstName);
        contact.put("lastName", user.lastName);
        contact.put("displayName", user.displayName);
        contact.put("displayNameInitials", user.firstName.substring(0, 1) + user.lastName.substring(0, 1));
        contact.put("email", user.email);
        contact.put("slug", user.username);
        contact.put("active", true);
        contact.put("avatar", user.avatar);
        contact.put("hasMessagingPermission", user.permissions.contains("USE_MESSAGING"));
        contact.put("externalWorkspaceMember", user.externalWorkspaceMember);
        return contact;
    }

    private Session newSession(Seed.Tenant tenant, Seed.User user) {
        byte[] id = new byte[16];
        random.nextBytes(id);
        Session session = new Session(HexFormat.of().formatHex(id), tenant, user, UUID.randomUUID().toString());
        sessions.put(session.id(), session);
        return session;
    }

    /**
     * The session whose cookie the request carries, when it belongs to this tenant.
     */
    private Session session(RecordedRequest request, Seed.Tenant tenant) {
        for (String cookieHeader : request.getHeaders().values("Cookie")) {
            for (String cookie : cookieHeader.split(";")) {
                String[] nameAndValue = cookie.trim().split("=", 2);
                if (nameAndValue.length == 2 && nameAndValue[0].equals(SESSION_COOKIE)) {
                    Session session = sessions.get(nameAndValue[1]);
                    if (session != null && session.tenant() == tenant) {
                        return session;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The host the request was sent to, without a port.
     */
    private static String host(RecordedRequest request) {
        String host = request.getHeader("Host");
        if (host == null) {
            return "";
        }
        int portStart = host.indexOf(':');
        return (portStart < 0 ? host : host.substring(0, portStart)).toLowerCase();
    }

    /**
     * The request's JSON object body; null when the body is no JSON object.
     */
    private Map<?, ?> jsonObject(RecordedRequest request) {
        try {
            return JSON.fromJson(request.getBody().readUtf8()) instanceof Map<?, ?> object ? object : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        for (String field : request.getBody().readUtf8().split("&")) {
            int equals = field.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(field.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static MockResponse withSessionCookie(MockResponse response, Session session) {
        return response.addHeader("Set-Cookie", SESSION_COOKIE + "=" + session.id() + "; Path=/; Secure; HttpOnly");
    }

    /** A JSON answer; the routes classes answer through it too. */
    static MockResponse json(int code, Object body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJson(body));
    }

    private MockResponse error(int code, String message) {
        return json(code, Map.of("message", message));
    }
}
