package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

/**
 * The likes of an item: their number, whether and how the signed-in user reacted, and the count of
 * each reaction. A new instance stands for an item nobody has liked.
 */
@Keep
public final class LikeCountResponse {
    private final int count;
    private final boolean likedBySender;
    private final String senderReaction;
    private final List<SocialReactionCount> allReactionsByCount;

    public LikeCountResponse() {
        this(0, false, null, null);
    }

    public LikeCountResponse(int count, boolean likedBySender, String senderReaction, List<SocialReactionCount> allReactionsByCount) {
        this.count = count;
        this.likedBySender = likedBySender;
        this.senderReaction = senderReaction;
        this.allReactionsByCount = allReactionsByCount;
    }

    public int getCount() {
        return count;
    }

    public boolean getLikedBySender() {
        return likedBySender;
    }

    public String getSenderReaction() {
        return senderReaction;
    }

    public List<SocialReactionCount> getAllReactionsByCount() {
        return allReactionsByCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LikeCountResponse)) {
            return false;
        }
        LikeCountResponse that = (LikeCountResponse) other;
        return count == that.count && likedBySender == that.likedBySender && Objects.equals(senderReaction, that.senderReaction) && Objects.equals(allReactionsByCount, that.allReactionsByCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, likedBySender, senderReaction, allReactionsByCount);
    }

    @Override
    public String toString() {
        return "LikeCountResponse(count=" + count + ", likedBySender=" + likedBySender + ", senderReaction=" + senderReaction + ", allReactionsByCount=" + allReactionsByCount + ")";
    }
}
