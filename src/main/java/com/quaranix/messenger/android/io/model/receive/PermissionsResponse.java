package com.quaranix.messenger.android.io.model.receive;

import androidx.annotation.Keep;

/**
 * What the signed-in user may do with one timeline item. A missing flag means not allowed.
 */
@Keep
public final class PermissionsResponse {
    private final Boolean edit;
    private final Boolean like;
    private final Boolean share;
    private final Boolean comment;
    private final Boolean delete;
    private final Boolean actAsSender;
    private final Boolean accessOriginalAuthor;
    private final Boolean sticky;

    public PermissionsResponse(Boolean edit, Boolean like, Boolean share, Boolean comment, Boolean delete, Boolean actAsSender, Boolean accessOriginalAuthor, Boolean sticky) {
        this.edit = edit;
        this.like = like;
        this.share = share;
        this.comment = comment;
        this.delete = delete;
        this.actAsSender = actAsSender;
        this.accessOriginalAuthor = accessOriginalAuthor;
        this.sticky = sticky;
    }

    public Boolean getEdit() {
        return edit;
    }

    public Boolean getLike() {
        return like;
    }

    public Boolean getShare() {
        return share;
    }

    public Boolean getComment() {
        return comment;
    }

    public Boolean getDelete() {
        return delete;
    }

    public Boolean getActAsSender() {
        return actAsSender;
    }

    public Boolean getAccessOriginalAuthor() {
        return accessOriginalAuthor;
    }

    public Boolean getSticky() {
        return sticky;
    }
}
