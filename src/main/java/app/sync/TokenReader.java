/*
 * Reads the head entry of a persisted preference queue without removing it and parses it into a
 * SearchFragmentHost, returning null when the queue is empty or the entry is malformed.
 */
package app.sync;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import app.observers.PreferenceQueue;

public final class TokenReader {

    public static WeakReference cachedInstance;
    public PreferenceQueue store;

    public final synchronized SearchFragmentHost peekToken() {
        PreferenceQueue queue = this.store;
        String s;

        // Peeks without removing; the deque itself is locked, not the reader.
        synchronized ((ArrayDeque) queue.items) {
            s = (String) ((ArrayDeque) queue.items).peek();
        }
        Pattern pattern = SearchFragmentHost.pattern;
        boolean empty = TextUtils.isEmpty(s);
        SearchFragmentHost operation = null;
        if (!empty) {
            // entries are stored as two parts joined by "!"
            String[] parts = s.split("!", -1);
            // The -1 limit keeps trailing empty parts, so "a!" yields two parts and is accepted,
            // while "a!b!c" yields three and gives null.
            if (parts.length == 2) {
                operation = new SearchFragmentHost(parts[0], parts[1]);
            }
        }
        return operation;
    }
}
