/*
 * Pairs a message with its list of uploads and compares by value on both fields. EMPTY pairs
 * Message.DEFAULT with an empty list, giving callers a non-null placeholder.
 */
package app.channel.ui;

import java.util.List;

import app.entity.Message;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageWithUploads {
    public final Message message;
    public final List uploads;
    public static final MessageWithUploads EMPTY = new MessageWithUploads(Message.DEFAULT, CollectionsKt.emptyList());

    public MessageWithUploads(Message message, List list) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Both fields are rejected when null, so equals, hashCode and toString never meet a null
        // field.
        Intrinsics.checkNotNullParameter(list, "uploads");
        this.message = message;
        this.uploads = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageWithUploads)) {
            return false;
        }
        MessageWithUploads messageWithUploads = (MessageWithUploads) other;
        return Intrinsics.areEqual(this.message, messageWithUploads.message) && Intrinsics.areEqual(this.uploads, messageWithUploads.uploads);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as uploads + 31 × message. For example, a message hash of 2 and an
        // uploads hash of 5 give 5 + 62 = 67.
        return this.uploads.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MessageWithUploads(message=" + this.message + ", uploads=" + this.uploads + ')';
    }
}
