package util;

import java.net.URI;

/**
 * Reads the host part of a URL.
 */
public final class HostUtils {
    private HostUtils() {
    }

    /**
     * The host of the URL, null when it has none; a malformed URL throws IllegalArgumentException.
     */
    public static String hostOf(String url) {
        return URI.create(url).getHost();
    }
}
