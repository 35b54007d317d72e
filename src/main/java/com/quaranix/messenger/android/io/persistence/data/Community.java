package com.quaranix.messenger.android.io.persistence.data;

import com.quaranix.messenger.android.io.model.receive.ImageUrls;
import com.squareup.moshi.Json;
import java.util.List;

import app.search.Identifiable;

/**
 * A community (workspace) as the backend describes it, seen by the signed-in user.
 */
public final class Community implements Identifiable {
    public String id;
    public String name;
    public String description;
    /** The name with which the community is shown beside its avatar. */
    public String displayName;
    /** The community's avatar and cover; null when it has neither. */
    public ImageUrls imageUrls;
    /** The colour key of the avatar's background shown while there is no avatar. */
    @Json(name = "color")
    public String colorKey;
    /** PUBLIC, PROTECTED or PRIVATE. */
    public String visibility;
    public int memberCount;
    public List<Category> categories;
    public Permissions permissions;
    public MembershipStatus membershipStatus;

    @Override
    public String getId() {
        return id;
    }

    /**
     * A private community shows its details to its members only.
     */
    public boolean isRestricted() {
        return "PRIVATE".equals(visibility) && !isMember();
    }

    public boolean isMember() {
        return membershipStatus == MembershipStatus.APPROVED || membershipStatus == MembershipStatus.ADMIN;
    }

    public boolean isPublic() {
        return "PUBLIC".equals(visibility);
    }

    public static final class Category {
        public String id;
        public String name;
    }

    public static final class Permissions {
        public boolean manage;
    }
}
