package com.quaranix.messenger.android.io.persistence.data;

import java.util.List;

/**
 * A community (workspace) as the backend describes it, seen by the signed-in user.
 */
public final class Community {
    public String id;
    public String name;
    public String description;
    /** PUBLIC, PROTECTED or PRIVATE. */
    public String visibility;
    public int memberCount;
    public List<Category> categories;
    public Permissions permissions;
    public MembershipStatus membershipStatus;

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
