/*
 * Immutable pairing of a timeline wrapper, which may be null, with its mention contacts, which may
 * not be; equality, hashing and the text form all use both fields.
 */
package app.timeline.details;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ag.Contact;
import ag.TimelineItemWrapper;

public final class TimelineItemWithMentions {

    public final TimelineItemWrapper timeline;

    public final List<Contact> mentions;

    public TimelineItemWithMentions(TimelineItemWrapper timeline, List<Contact> mentions) {
        // Passing null mentions throws at once, so mentions is never null and hashCode can call it
        // without a check.
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        this.timeline = timeline;
        this.mentions = mentions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineItemWithMentions)) {
            return false;
        }
        TimelineItemWithMentions other = (TimelineItemWithMentions) obj;
        if (!Intrinsics.areEqual(this.timeline, other.timeline)) {
            return false;
        }
        return Intrinsics.areEqual(this.mentions, other.mentions);
    }

    @Override
    public final int hashCode() {
        TimelineItemWrapper timeline = this.timeline;
        // Computed as the timeline hash times 31 plus the mentions hash, with a null timeline
        // counting as 0; a timeline hash of 2 and a mentions hash of 5 give 67.
        return this.mentions.hashCode() + ((timeline == null ? 0 : timeline.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TimelineItemWithMentions(timeline=" + this.timeline + ", mentions=" + this.mentions + ")";
    }
}
