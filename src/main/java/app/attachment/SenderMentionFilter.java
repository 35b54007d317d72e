/*
 * Limits Linkify to matches that name a contact in a given list, by comparing contact handles with
 * the matched text.
 */
package app.attachment;

import android.text.util.Linkify;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ag.Contact;

public final class SenderMentionFilter implements Linkify.MatchFilter {
    public final List items;

    public SenderMentionFilter(List items) {
        this.items = items;
    }

    // Accepts a match when the text after its first character is a known mention name.
    @Override
    public final boolean acceptMatch(CharSequence charSequence, int start, int end) {
        List list = this.items;
        // An empty list rejects every match without reading the text.
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String name = ((Contact) it.next()).getHandle();
            Intrinsics.checkNotNull(charSequence);
            // For a match "@team", start + 1 skips the leading character, so a handle must equal
            // "team" exactly, including case.
            if (Intrinsics.areEqual(name, charSequence.subSequence(start + 1, end).toString())) {
                return true;
            }
        }
        return false;
    }
}
