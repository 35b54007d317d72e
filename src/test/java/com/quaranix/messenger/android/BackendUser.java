package com.quaranix.messenger.android;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Another user of the tenant, signed in to the backend replacement with a session of their own, as a second device
 * would be: what the user writes and reads there reaches the app through the backend only.
 */
public final class BackendUser {
    private static final String API = "https://" + SignIn.TENANT + ".workspace.example/api/";

    private final List<Cookie> cookies = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> received) {
            cookies.addAll(received);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookies;
        }
    }).build();

    public BackendUser(String username, String password) throws IOException {
        call(new Request.Builder().url(API + "authentication/login")
                .post(new FormBody.Builder().add("username", username).add("password", password).build())
                .build());
    }

    /** The answer's body to a GET of the api path. */
    public String get(String path) throws IOException {
        return call(new Request.Builder().url(API + path).build());
    }

    /** The answer's body to a POST of the JSON to the api path, with the session's CSRF token. */
    public String post(String path, String json) throws IOException {
        String token = get("csrf").replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        return call(new Request.Builder().url(API + path)
                .header("X-CSRF-TOKEN", token)
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build());
    }

    /** The answer's body to a PUT of the JSON to the api path, with the session's CSRF token. */
    public String put(String path, String json) throws IOException {
        String token = get("csrf").replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        return call(new Request.Builder().url(API + path)
                .header("X-CSRF-TOKEN", token)
                .put(RequestBody.create(json, MediaType.get("application/json")))
                .build());
    }

    /** The answer's body to a DELETE of the api path, with the session's CSRF token. */
    public String delete(String path) throws IOException {
        String token = get("csrf").replaceAll(".*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        return call(new Request.Builder().url(API + path)
                .header("X-CSRF-TOKEN", token)
                .delete()
                .build());
    }

    private String call(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(request.url() + ": " + response.code());
            }
            return response.body().string();
        }
    }
}
