package com.quaranix.messenger.android.io.persistence.data;

import com.quaranix.messenger.android.io.model.receive.AuthorResponse;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;

/**
 * One article of a wiki app.
 */
public final class WikiArticle {
    public String id;
    public String appId;
    public String senderId;
    public String title;
    public String text;
    public Long modified;
    public int revisionNumber;
    public AuthorResponse author;
    /** What the signed-in user may do with the article; null when the backend sent none. */
    public PermissionsResponse permissions;
}
