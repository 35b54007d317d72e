package repository;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;

/**
 * The stored comments of the items shown.
 */
public interface CommentRepository {
    /**
     * Returns the number of comments changed: 0 when the comment is not stored.
     */
    int updateLikeCount(String id, LikeCountResponse likes);
}
