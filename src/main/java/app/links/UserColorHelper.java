/*
 * Resolves colour strings for display and checks user ids against the current user id held in
 * SharedPrefsStorage. Colour parsing does not throw for bad input: an empty or unparsable string
 * falls back to the light grey resource. Both id checks return false when the stored current id is
 * blank, before looking at their input.
 */
package app.links;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.quaranix.bocconnect.engage.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ag.Contact;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import storage.SharedPrefsStorage;

public final class UserColorHelper {
    public final Context context;
    public final SharedPrefsStorage storage;

    public UserColorHelper(Context context, SharedPrefsStorage storage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.context = context;
        this.storage = storage;
    }

    public final int parseColorOrDefault(String color) {
        int result;
        try {
            // Null or empty strings take the fallback without parsing. "#FF0000" parses to red,
            // while "red-ish" makes parseColor throw and lands in the catch.
            if (TextUtils.isEmpty(color)) {
                result = ContextCompat.getColor(this.context, R.color.light_grey);
            } else {
                result = Color.parseColor(color);
            }
            return result;
        } catch (IllegalArgumentException unused) {
            return ContextCompat.getColor(this.context, R.color.light_grey);
        }
    }

    public final boolean containsCurrentUser(List contacts) {
        boolean found;
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        boolean result = true;
        if (StringsKt.isBlank(this.storage.currentUserId())) {
            return false;
        }
        // Collects every contact's id; each element must be a Contact or the cast throws
        // ClassCastException. With a current id of "u1" and contacts with ids "u2" and "u1", the
        // result is true.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        Iterator iterator = contacts.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((Contact) iterator.next()).id);
        }
        if (arrayList.contains(this.storage.currentUserId())) {
            found = true;
        } else {
            found = false;
        }
        if (!found) {
            result = false;
        }
        return result;
    }

    public final boolean isCurrentUser(String userId) {
        boolean matches;
        // A null id returns false before storage is read. Otherwise the match against the stored
        // id is exact and case-sensitive.
        if (userId != null && !StringsKt.isBlank(this.storage.currentUserId())) {
            SharedPrefsStorage sharedPrefsStorage = this.storage;
            if (Intrinsics.areEqual(userId, sharedPrefsStorage.currentUserId())) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }
}
